/*
 * A contract for loading a named dynamite module, given a context and a version source.
 */
package dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public interface DynamiteModuleLoader {
    DynamiteModule loadModule(Context context, String moduleId, DynamiteVersionSource dynamiteVersionSource);
}
