// Stand-in for the OkGo HTTP library, written for this app (not the library's code): the upload
// progress type that Callback.uploadProgress names; this stand-in reports no progress.
package com.lzy.okgo.model;

public class Progress {
}
