/*
 * Single-method contract for supplying a value on demand; callers receive Object and must cast.
 */
package provider;

public interface ValueProvider {
	Object provideValue();
}
