// Stand-in for the OkGo HTTP library, written for this app (not the library's code): the cache
// modes the app sets; requests are never cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
