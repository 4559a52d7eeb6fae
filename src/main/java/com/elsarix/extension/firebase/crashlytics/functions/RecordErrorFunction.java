package com.elsarix.extension.firebase.crashlytics.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.crashlytics.AIRError;
import com.elsarix.extension.firebase.crashlytics.CrashlyticsContext;
import com.elsarix.extension.firebase.crashlytics.utils.Errors;
import com.elsarix.extension.firebase.crashlytics.utils.Logger;

/**
 * Records an ActionScript Error as an AIRError, keeping its message, errorID and, when parseable,
 * its stack trace.
 */
public class RecordErrorFunction implements FREFunction {

	private static final String TAG = "RecordErrorFunction";

    @Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			CrashlyticsContext cntxt = (CrashlyticsContext) context;
			if (cntxt.enabled) {
				// Get the details of the error
				FREObject error = args[0];
				String stackTrace = error.callMethod("getStackTrace", null).getAsString();
				String message = error.getProperty("message").getAsString();
				int errorID = error.getProperty("errorID").getAsInt();
				// Populate a new AIRError object with error details
				AIRError err = new AIRError(message, errorID);

				// A null or empty trace records the error without frames; the inner try keeps a
				// parse failure from dropping the whole error.
				if (stackTrace != null) {
					try {
						if (stackTrace.length() > 0) {
							//Convert the stackTrace into a StackTraceElement array
							StackTraceElement[] stackTraceElements = extractStackTraceElements(stackTrace);
							if (stackTraceElements != null) {
								err.setStackTrace(stackTraceElements);
							}
						}
					} catch (Exception ignored) {
						// the error is recorded without a stack trace
					}
				}
				cntxt.controller().recordError(err);
			}
		} catch (Exception e) {
			Errors.handleException(context, e);
		}
		return null;
	}

	/*
	Converts an ActionScript stack trace into StackTraceElements, skipping the first line
	(the error description). Returns null if the trace has no frames.*/
	private StackTraceElement[] extractStackTraceElements(String localizedStackTrace)
	{
		// example localizedStackTrace
		/*Error
		at [file path]::Error$/getStackTrace()[:0]
		at backend::Check$/check([file path]:87]
		at backend::Login$iinit()[[file path]:78]
		at backend::Login$cinit()[[file path]:35]
		at [file path]:1
		*/
		Logger.d(TAG, "extractStackTraceElements( %s )", localizedStackTrace);
		StackTraceElement[] stackTraceElements = null;
		try {
			// create array by splitting on newline and ignoring first index
			String[] splitTrace = localizedStackTrace.split("\\r?\\n");
			// The first line is the error description, so fewer than two lines means no frames and
			// null is returned.
			if(splitTrace.length > 1) {   // will have at least 2 entries if have trace data

				stackTraceElements = new StackTraceElement[splitTrace.length - 1];
				int eltsidx = 0;
				for (int idx = 0; idx < splitTrace.length; idx++) {
					if ( idx !=0 ) {
						String stackItem = splitTrace[idx].trim();            // trim whitespace
						// Assumes each frame line starts with "at " after trimming.
						stackItem = stackItem.substring(3);                    //removed leading "at " characters
						int callEnd = stackItem.indexOf('(') < 0 ? stackItem.length() : stackItem.indexOf('(');
						// The slash is searched only before '(' so that a slash inside the
						// bracketed file path is not taken as the class/method split, e.g.
						// "backend::Check$/check()[f.as:87]" gives class "backend::Check$", method
						// "check".
						int slash = stackItem.substring(0, callEnd).indexOf('/');    // a constructor or global frame has no "/method"
						String className = stackItem.substring(0, slash < 0 ? callEnd : slash);
						String methodName = slash < 0 ? "" : stackItem.substring(slash + 1, callEnd);
						String fileName;
						int lineNumber;
						if (stackItem.indexOf('[') > 0) {
							String location = stackItem.substring(stackItem.indexOf("[") + 1, stackItem.indexOf("]"));
							fileName = location.substring(0, location.lastIndexOf(":"));
							lineNumber = Integer.parseInt(location.substring(location.lastIndexOf(":") + 1));
						} else {
							// Without a location the file is built from the class name, e.g.
							// "a.b::C" becomes "a/b/C.as", with line -1.
							fileName = className.replaceAll("\\.", "/").replaceAll("::", "/") + ".as";
							lineNumber = -1;
						}
						// add class to list
						stackTraceElements[eltsidx++] = new StackTraceElement(className, methodName, fileName, lineNumber);
					}
				}
			}
		} catch (Exception e) {
			// print the exception if occurred and continue
			e.printStackTrace();
		}
		return stackTraceElements;
	}


}
