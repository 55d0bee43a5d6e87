// Stand-in for JPush's cn.jpush.android.api.TagAliasCallback (the JPush Android SDK is not served
// by the registry): the callback type of JPushInterface.setAlias/setTags/setAliasAndTags, which
// the app calls with null. responseCode 0 means success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
