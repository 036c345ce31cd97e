/*
 * Checks that Token equality and hash code follow only the wrapped string, and that toString
 * starts with the class name and shows the token.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    @Test
    public void equalityAndHashFollowTheTokenString() {
        assertEquals(new Token("abc"), new Token("abc"));
        assertEquals(new Token("abc").hashCode(), new Token("abc").hashCode());
        // Two tokens built from null must be equal, so equals cannot dereference its own string
        // without a null test first.
        assertEquals(new Token(null), new Token(null));
        assertNotEquals(new Token("abc"), new Token("abd"));
        // A Token never equals the bare String it wraps.
        assertNotEquals(new Token("abc"), "abc");
    }

    @Test
    public void toStringNamesTheToken() {
        String text = new Token("abc").toString();
        assertTrue(text, text.startsWith("Token{") && text.contains("token=abc"));
    }
}
