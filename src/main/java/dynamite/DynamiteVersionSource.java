/*
 * Supplies the local and remote version numbers of a named module.
 */
package dynamite;

import android.content.Context;

public interface DynamiteVersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean force);
}
