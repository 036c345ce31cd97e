package instanceid;

import tokens.TokenSource;

/**
 * Stand-in for the Firebase instance id, which hands out the push token where it is present.
 */
public interface InstanceIdProvider extends TokenSource {
}
