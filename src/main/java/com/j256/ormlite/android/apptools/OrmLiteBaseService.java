package com.j256.ormlite.android.apptools;

import android.app.Service;
import android.content.Context;

/**
 * Service base class that keeps an instance of the {@link OrmLiteSqliteOpenHelper}. It is created by the
 * {@link #createHelper(Context)} method.
 */
public abstract class OrmLiteBaseService<H extends OrmLiteSqliteOpenHelper> extends Service {

	public volatile H helper;

	@Override
	public void onCreate() {
		// A helper set before onCreate is kept; one is created only when the field is still null.
		if (helper == null) {
			helper = createHelper(this);
		}
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseHelper();
	}

	/**
	 * Gives back the shared helper reference and clears the field, so the helper must not be used
	 * after this.
	 */
	public void releaseHelper() {
		OpenHelperManager.releaseHelper();
		helper = null;
	}

	/**
	 * Create an instance of the helper.
	 */
    @SuppressWarnings("unchecked")
	public H createHelper(Context context) {
		return (H)OpenHelperManager.getHelper(context);
	}
}
