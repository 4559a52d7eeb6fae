/*
 * Tests the Crashlytics extension by reading what it leaves in Robolectric's log: debug lines
 * under the extension's tag, and crash reports under the library's tag. recordError() builds an
 * ActionScript Error with a getStackTrace method. report() returns the newest report, so each
 * check follows the call that produced it.
 */
package com.elsarix.extension.firebase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREObject;
import com.elsarix.extension.AirHost;
import com.elsarix.extension.firebase.crashlytics.AIRError;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class CrashlyticsTest extends AirHost
{

    @Before
    public void loadCrashlytics() throws Exception
    {
        load( "com.elsarix.extension.firebase.crashlytics.CrashlyticsExtension" );
    }


    @Test
    public void isSupportedVersionImplementation() throws Exception
    {
        assertIsSupportedVersionImplementation( "18.2.7" );
    }


    @Test
    public void setDebugTakesTrueAndFalse() throws Exception
    {
        call( "setDebug", FREObject.newObject( true ) );
        call( "setDebug", FREObject.newObject( false ) );

        // setDebug dispatches nothing; its effect shows only in the last two log lines, true and
        // then false.
        assertTrue( context.statusEvents.isEmpty() );
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag( "com.elsarix.firebase.Crashlytics" );
        assertEquals( "CrashlyticsController::setDebug( true )", logs.get( logs.size() - 2 ).msg );
        assertEquals( "CrashlyticsController::setDebug( false )", logs.get( logs.size() - 1 ).msg );
    }


    @Test
    public void enableCollectionStopsAndRestartsReports() throws Exception
    {
        call( "enableCollection", FREObject.newObject( false ) );
        recordError( "Error: off" );
        // With collection off, no report is logged at all.
        assertNull( report() );

        call( "enableCollection", FREObject.newObject( true ) );
        recordError( "Error: on" );
        // The message is expected as the errorID in brackets plus the message; for example,
        // errorID 1 and "on" give "[1] on".
        assertEquals( "[1] on", report().throwable.getMessage() );
    }


    @Test
    public void logLineIsInTheNextReport() throws Exception
    {
        call( "log", str( "level 3 started" ) );
        recordError( "Error: boom" );
        // The logged line is expected inside the text of the next report.
        assertTrue( report().msg.contains( "level 3 started" ) );
    }


    @Test
    public void customKeysAndUserIdAreInTheNextReportAndACallWithoutKeyChangesNothing() throws Exception
    {
        // The value comes first and the key second.
        call( "setIntValue", FREObject.newObject( 7 ), str( "lives" ) );
        call( "setBooleanValue", FREObject.newObject( true ), str( "premium" ) );
        call( "setNumericValue", FREObject.newObject( 2.5 ), str( "ratio" ) );
        call( "setStringValue", str( "forest" ), str( "world" ) );
        call( "setUserIdentifier", str( "player1" ) );
        // A null identifier raises no error event and leaves the user empty, which shows as "user=
        // " in the report.
        call( "setUserIdentifier", (FREObject) null );
        assertTrue( context.statusEvents.isEmpty() );

        // Without a key, the call dispatches extension:error and stores nothing, so "=9" must not
        // appear in the report.
        call( "setIntValue", FREObject.newObject( 9 ) );
        event( "extension:error" );

        recordError( "Error: boom" );
        String report = report().msg;
        assertTrue( report, report.contains( "user= " ) );
        for (String key : new String[] { "lives=7", "premium=true", "ratio=2.5", "world=forest" })
        {
            assertTrue( report, report.contains( key ) );
        }
        assertFalse( report, report.contains( "=9" ) );
    }


    @Test
    public void recordErrorReportsAnAIRErrorWithTheParsedFrames() throws Exception
    {
        recordError( "Error: boom\n\tat com.example::Main/run()[/src/com/example/Main.as:87]\n"
                     + "\tat com.example::Helper$/check()[/src/com/example/Helper.as:12]" );
        AIRError error = (AIRError) report().throwable;
        assertEquals( "[1] boom", error.getMessage() );
        assertArrayEquals( new StackTraceElement[] {
                new StackTraceElement( "com.example::Main", "run", "/src/com/example/Main.as", 87 ),
                new StackTraceElement( "com.example::Helper$", "check", "/src/com/example/Helper.as", 12 ) }, error.getStackTrace() );

        recordError( "Error: boom\n\tat com.example::Main()[C:\\src\\com\\example\\Main.as:5]\n\tat global$init()" );
        // A frame without "/method" gets an empty method name. The line is taken after the last
        // colon, so a drive letter does not break it. A frame without brackets gets its class name
        // plus ".as" as the file, and line -1.
        assertArrayEquals( new StackTraceElement[] {
                new StackTraceElement( "com.example::Main", "", "C:\\src\\com\\example\\Main.as", 5 ),
                new StackTraceElement( "global$init", "", "global$init.as", -1 ) }, report().throwable.getStackTrace() );

        recordError( "Error: boom" );
        // With no frames in the trace, none of the report's frames may look like ActionScript
        // ones.
        for (StackTraceElement frame : report().throwable.getStackTrace())
        {
            assertFalse( frame.toString(), frame.getClassName().contains( "::" ) );
        }
    }


    @Test
    public void didCrashOnPreviousExecutionIsFalseAfterACleanRun() throws Exception
    {
        assertFalse( call( "didCrashOnPreviousExecution" ).getAsBool() );
    }


    @Test
    public void forceCrashThrowsFromTheMainThreadQueue() throws Exception
    {
        // forceCrash returns null at once; the RuntimeException is thrown only when idle() runs
        // the task it queued.
        assertNull( call( "forceCrash" ) );
        assertEquals( "Forced Crash", assertThrows( RuntimeException.class, AirHost::idle ).getMessage() );
    }


    private void recordError( String stackTrace ) throws Exception
    {
        final FREObject trace = str( stackTrace );
        // The message is the first line without its 7-character "Error: " prefix, so "Error: boom"
        // gives "boom". The errorID is 1 throughout.
        FREObject error = obj( "message", stackTrace.split( "\n" )[0].substring( 7 ), "errorID", FREObject.newObject( 1 ) );
        // getStackTrace returns the whole trace, first line included.
        error.setMethod( "getStackTrace", args -> trace );
        call( "recordError", error );
    }


    private static ShadowLog.LogItem report()
    {
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag( "FirebaseCrashlytics" );
        // Null when nothing was reported; otherwise the latest report, since earlier calls in the
        // same test leave theirs in the log.
        return reports.isEmpty() ? null : reports.get( reports.size() - 1 );
    }

}
