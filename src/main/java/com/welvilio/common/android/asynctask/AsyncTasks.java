/*
 * Declares an AsyncTask over Strings whose background step always returns null; being a non-static
 * inner class, it needs an AsyncTasks instance to create.
 */
package com.welvilio.common.android.asynctask;

import android.os.AsyncTask;

public class AsyncTasks {

	public class StringTask extends AsyncTask<String, String, String>
	{

		@Override
		protected String doInBackground(String... params) {
			return null;
		}
		
	}
}
