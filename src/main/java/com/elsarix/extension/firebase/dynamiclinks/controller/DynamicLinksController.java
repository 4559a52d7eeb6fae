/*
 * Turns a nested parameter map into Firebase Dynamic Links, and resolves incoming or given links.
 * Results go back as events through the extension context. createBuilder maps the parameters onto
 * a DynamicLink.Builder that both link-creation methods share: long links come back directly,
 * while short links are reported later by event. checkForDynamicLinks resolves the activity's
 * current intent and stores it in _checkedIntent; onStart and onResume compare against it so an
 * intent object already checked is not resolved again. getDynamicLink returns a random id at once
 * and later dispatches it with the resolved data so callers can pair replies with requests.
 */
package com.elsarix.extension.firebase.dynamiclinks.controller;

import android.content.Intent;
import android.net.Uri;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.dynamiclinks.events.DynamicLinkEvent;
import com.elsarix.extension.firebase.dynamiclinks.events.ShortDynamicLinkEvent;
import com.elsarix.extension.firebase.dynamiclinks.util.Errors;
import com.elsarix.extension.firebase.dynamiclinks.util.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Receives activity lifecycle callbacks from its base class, and uses onStart and onResume to
 * catch a new launch intent.
 */
public class DynamicLinksController extends ActivityStateListener
{

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = DynamicLinksController.class.getSimpleName();

    private static final int REQUEST_INVITE = 123665;


    /**
     * Source of the activity and the event channel; every public method and every pending callback
     * reads it.
     */
    private IExtensionContext _extContext;
    /**
     * Intent object last handed to Firebase for resolution; it starts null, so the first onStart
     * or onResume with a non-null intent triggers a check.
     */
    private Intent _checkedIntent;


    /**
     * Constructor
     *
     * @param context
     */
    public DynamicLinksController( IExtensionContext context )
    {
        // Stored as given, with no null check; a null context fails on first use.
        _extContext = context;
    }


    /**
     * After this the controller must not be used again, since all public methods and any
     * still-pending task callbacks read _extContext.
     */
    public void dispose()
    {
        _extContext = null;
    }


    public DynamicLink createDynamicLink( Map<String, Object> parameters )
    {
        Logger.d( TAG, "createDynamicLink()" );
        // Built locally and returned at once; an entry that failed inside createBuilder was
        // already handled and skipped, so the link reflects only the entries that applied.
        return createBuilder( parameters ).buildDynamicLink();
    }

    /**
     * Returns immediately; the outcome arrives later as a LINK_CREATED event carrying the
     * formatted result, or an ERROR event with an empty payload.
     */
    public boolean createShortDynamicLink( Map<String, Object> parameters )
    {
        Logger.d( TAG, "createShortDynamicLink()" );
        try
        {
            createBuilder( parameters )
                    .buildShortDynamicLink()
                    .addOnCompleteListener( new OnCompleteListener<ShortDynamicLink>()
                    {
                        @Override
                        public void onComplete( Task<ShortDynamicLink> task )
                        {
                            // On failure the task's exception is not forwarded; listeners only
                            // learn that creation failed.
                            if (task.isSuccessful())
                            {
                                Logger.d( TAG, "createShortDynamicLink(): success: %s", task.getResult().getShortLink() );
                                _extContext.dispatchEvent( ShortDynamicLinkEvent.LINK_CREATED,
                                                           ShortDynamicLinkEvent.formatForEvent( task.getResult() ) );
                            }
                            else
                            {
                                _extContext.dispatchEvent( ShortDynamicLinkEvent.ERROR, "" );
                            }
                        }
                    } );
            // True means the request was submitted, not that a short link exists yet.
            return true;
        }
        catch (Exception e)
        {
            // Reached when building or submitting the request throws, for example when parameters
            // is null and entrySet fails inside createBuilder.
            FREUtils.handleException( null, e );
        }

        return false;
    }


    public void checkForDynamicLinks()
    {
        Logger.d( TAG, "checkForDynamicLinks()" );

        // Stored before the asynchronous call, so an onStart or onResume arriving while the lookup
        // is pending sees the same intent and does not start a second lookup.
        _checkedIntent = _extContext.getActivity().getIntent();
        FirebaseDynamicLinks.getInstance().getDynamicLink( _checkedIntent )
                            .addOnSuccessListener( new OnSuccessListener<PendingDynamicLinkData>()
                            {
                                @Override
                                public void onSuccess( PendingDynamicLinkData data )
                                {
                                    Logger.d( TAG, "onSuccess()" );
                                    // A successful result with no link data dispatches nothing, so
                                    // callers get no event when the intent carries no dynamic
                                    // link.
                                    if (data != null)
                                    {
                                        Uri deepLink = data.getLink();
                                        // A null deep link is only logged as "null"; the RECEIVED
                                        // event is still dispatched with the data.
                                        Logger.d( TAG, "onSuccess(): %s", deepLink == null ? "null" : deepLink.toString() );
                                        _extContext.dispatchEvent( DynamicLinkEvent.RECEIVED,
                                                                   DynamicLinkEvent.formatForEvent( data, "" ) );
                                    }
                                }
                            } )
                            .addOnFailureListener( new OnFailureListener()
                            {
                                @Override
                                public void onFailure( Exception e )
                                {
                                    // Failures are only logged and printed; no event is
                                    // dispatched, so listeners cannot tell a failure from the
                                    // no-link case.
                                    Logger.d( TAG, "onFailure()" );
                                    e.printStackTrace();
                                }
                            } );
    }


    /**
     * The returned id matches the taskId in the later GET_DYNAMIC_LINK event; for example, two
     * calls in a row yield two ids, and each event names the request it answers.
     */
    public String getDynamicLink( String url )
    {
        Logger.d( TAG, "getDynamicLink( %s )", url );
        // The string is parsed without validation; a malformed URL reaches Firebase as is and
        // shows up only as a failed task.
        Uri link = Uri.parse( url );

        // Created before the request so the callback can capture it and the method can return it
        // without waiting.
        String taskId = UUID.randomUUID().toString();
        FirebaseDynamicLinks.getInstance().getDynamicLink( link )
                            .addOnCompleteListener( new OnCompleteListener<PendingDynamicLinkData>()
                            {
                                @Override
                                public void onComplete( Task<PendingDynamicLinkData> task )
                                {
                                    Logger.d( TAG, "getDynamicLink():complete" );
                                    try
                                    {
                                        JSONObject json = new JSONObject();
                                        json.put( "taskId", taskId );
                                        // On success the payload looks like
                                        // {"taskId":"<id>","pendingLink":{...}}; on failure it
                                        // holds only {"taskId":"<id>"}, so a missing pendingLink
                                        // means the lookup failed.
                                        if (task.isSuccessful())
                                        {
                                            json.put( "pendingLink", DynamicLinkEvent.pendingLinkToJSONObject( task.getResult(), null ) );
                                        }
                                        _extContext.dispatchEvent( DynamicLinkEvent.GET_DYNAMIC_LINK, json.toString() );
                                    }
                                    catch (Exception e)
                                    {
                                        // If building or dispatching the JSON throws, no event is
                                        // sent for this taskId.
                                        Errors.handleException( e );
                                    }
                                }
                            } );
        return taskId;
    }

    @Override
    public void onStart()
    {
        Logger.d( TAG, "onStart()" );
        // Reference comparison: the same Intent object is skipped, while a different object, such
        // as one set by setIntent, is checked again.
        if (_extContext.getActivity().getIntent() != _checkedIntent)
        {
            checkForDynamicLinks();
        }
    }

    @Override
    public void onResume()
    {
        Logger.d( TAG, "onResume()" );
        // When onResume follows onStart with the same intent, this test fails because onStart
        // already stored it, so only one lookup runs.
        if (_extContext.getActivity().getIntent() != _checkedIntent)
        {
            checkForDynamicLinks();
        }
    }


    ///////////////////////////////////////////////////////////////////////////////
    //
    // PARAMETERS
    //
    ///////////////////////////////////////////////////////////////////////////////

    private DynamicLink.Builder createBuilder( Map<String, Object> parameters )
    {
        // A fresh builder on each call, so no settings carry over between link requests.
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();

        // Entries are applied in the map's iteration order; keys without a matching case are
        // ignored, and a failing entry is handled and skipped while the rest still apply.
        for (Map.Entry<String, Object> entry : parameters.entrySet())
        {
            try
            {
                switch (entry.getKey())
                {
                    case "url":
                        Logger.d( TAG, "%s=%s", entry.getKey(), entry.getValue() );
                        // A non-String value throws ClassCastException, which the outer catch
                        // handles, leaving the link unset.
                        builder.setLink( Uri.parse( (String) entry.getValue() ) );
                        break;


                    case "domain":
                        Logger.d( TAG, "%s=%s", entry.getKey(), entry.getValue() );
                        builder.setDynamicLinkDomain( (String) entry.getValue() );
                        break;

                    case "domainUriPrefix":
                        Logger.d( TAG, "%s=%s", entry.getKey(), entry.getValue() );
                        builder.setDomainUriPrefix( (String) entry.getValue() );
                        break;

                    case "androidParameters":
                        Map<String, Object>                        parametersMap;
                        DynamicLink.AndroidParameters.Builder      pBuilder;
                        // Unchecked cast: a value that is not a map throws, and the whole
                        // androidParameters entry is skipped by the outer catch.
                        parametersMap = (Map<String, Object>) entry.getValue();
                        // The package name picks the builder constructor; inside the loop below
                        // "packageName" has no case, so it is not applied twice.
                        if (parametersMap.containsKey( "packageName" ))
                        {
                            pBuilder = new DynamicLink.AndroidParameters.Builder( (String) parametersMap.get( "packageName" ) );
                        }
                        else
                        {
                            pBuilder = new DynamicLink.AndroidParameters.Builder();
                        }

                        for (Map.Entry<String, Object> parameter : parametersMap.entrySet())
                        {
                            // Each nested setting has its own try, so one bad value drops only
                            // that setting and the Android parameters are still attached.
                            try
                            {
                                switch (parameter.getKey())
                                {
                                    case "fallbackUrl":
                                        pBuilder.setFallbackUrl( Uri.parse( (String) parameter.getValue() ) );
                                        break;

                                    case "minimumVersion":
                                        // Numbers are expected as Double and truncated, e.g. 12.9
                                        // becomes 12; an Integer value throws ClassCastException
                                        // and this setting is skipped.
                                        pBuilder.setMinimumVersion( ((Double) parameter.getValue()).intValue() );
                                        break;

                                }
                            }
                            catch (Exception e)
                            {
                                FREUtils.handleException( null, e );
                            }
                        }

                        // Attached even when no nested setting applied, as long as a builder was
                        // created.
                        builder.setAndroidParameters( pBuilder.build() );
                        break;

                    case "iosParameters":
                        parametersMap = (Map<String, Object>) entry.getValue();
                        // bundleId goes straight into the constructor; map.get returns null when
                        // the key is absent, and that null is passed on as is.
                        DynamicLink.IosParameters.Builder piBuilder = new DynamicLink.IosParameters.Builder( (String) parametersMap.get( "bundleId" ) );
                        for (Map.Entry<String, Object> parameter : parametersMap.entrySet())
                        {
                            try
                            {
                                switch (parameter.getKey())
                                {
                                    case "appStoreId":
                                        piBuilder.setAppStoreId( (String) parameter.getValue() );
                                        break;

                                    case "customScheme":
                                        piBuilder.setCustomScheme( (String) parameter.getValue() );
                                        break;

                                    case "fallbackUrl":
                                        piBuilder.setFallbackUrl( Uri.parse( (String) parameter.getValue() ) );
                                        break;

                                    case "ipadBundleId":
                                        piBuilder.setIpadBundleId( (String) parameter.getValue() );
                                        break;

                                    case "ipadFallbackUrl":
                                        piBuilder.setIpadFallbackUrl( Uri.parse( (String) parameter.getValue() ) );
                                        break;

                                    case "minimumVersion":
                                        // Unlike the Android parameters, the iOS minimum version
                                        // is taken as a String, so a numeric value fails the cast
                                        // and is skipped.
                                        piBuilder.setMinimumVersion( (String) parameter.getValue() );
                                        break;

                                }
                            }
                            catch (Exception e)
                            {
                                FREUtils.handleException( null, e );
                            }
                        }

                        // Attached after the loop, with whichever nested settings survived their
                        // casts.
                        builder.setIosParameters( piBuilder.build() );
                        break;

                    case "googleAnalyticsParameters":
                        parametersMap = (Map<String, Object>) entry.getValue();
                        // Every Google Analytics field is optional and set only when its key is
                        // present.
                        DynamicLink.GoogleAnalyticsParameters.Builder ganBuilder = new DynamicLink.GoogleAnalyticsParameters.Builder();
                        for (Map.Entry<String, Object> parameter : parametersMap.entrySet())
                        {
                            try
                            {
                                switch (parameter.getKey())
                                {
                                    case "campaign":
                                        ganBuilder.setCampaign( (String) parameter.getValue() );
                                        break;

                                    case "content":
                                        ganBuilder.setContent( (String) parameter.getValue() );
                                        break;

                                    case "medium":
                                        ganBuilder.setMedium( (String) parameter.getValue() );
                                        break;

                                    case "source":
                                        ganBuilder.setSource( (String) parameter.getValue() );
                                        break;

                                    case "term":
                                        ganBuilder.setTerm( (String) parameter.getValue() );
                                        break;

                                }
                            }
                            catch (Exception e)
                            {
                                FREUtils.handleException( null, e );
                            }
                        }

                        // An empty nested map still attaches an analytics block built with no
                        // fields set.
                        builder.setGoogleAnalyticsParameters( ganBuilder.build() );
                        break;

                    case "itunesConnectAnalyticsParameters":
                        parametersMap = (Map<String, Object>) entry.getValue();
                        // Same pattern as the analytics block: optional String tokens, each
                        // guarded separately.
                        DynamicLink.ItunesConnectAnalyticsParameters.Builder itunesBuilder = new DynamicLink.ItunesConnectAnalyticsParameters.Builder();
                        for (Map.Entry<String, Object> parameter : parametersMap.entrySet())
                        {
                            try
                            {
                                switch (parameter.getKey())
                                {
                                    case "affiliateToken":
                                        itunesBuilder.setAffiliateToken( (String) parameter.getValue() );
                                        break;

                                    case "campaignToken":
                                        itunesBuilder.setCampaignToken( (String) parameter.getValue() );
                                        break;

                                    case "providerToken":
                                        itunesBuilder.setProviderToken( (String) parameter.getValue() );
                                        break;

                                }
                            }
                            catch (Exception e)
                            {
                                FREUtils.handleException( null, e );
                            }
                        }

                        builder.setItunesConnectAnalyticsParameters( itunesBuilder.build() );
                        break;

                    case "socialMetaTagParameters":
                        parametersMap = (Map<String, Object>) entry.getValue();
                        // Social preview fields are optional; only imageUrl is converted to a Uri.
                        DynamicLink.SocialMetaTagParameters.Builder smtBuilder = new DynamicLink.SocialMetaTagParameters.Builder();
                        for (Map.Entry<String, Object> parameter : parametersMap.entrySet())
                        {
                            try
                            {
                                switch (parameter.getKey())
                                {
                                    case "description":
                                        smtBuilder.setDescription( (String) parameter.getValue() );
                                        break;

                                    case "imageUrl":
                                        smtBuilder.setImageUrl( Uri.parse( (String) parameter.getValue() ) );
                                        break;

                                    case "title":
                                        smtBuilder.setTitle( (String) parameter.getValue() );
                                        break;
                                }
                            }
                            catch (Exception e)
                            {
                                FREUtils.handleException( null, e );
                            }
                        }

                        builder.setSocialMetaTagParameters( smtBuilder.build() );
                        break;
                }
            }
            catch (Exception e)
            {
                // Catches failures in the outer cast or in building a nested block; that top-level
                // entry is skipped and later entries are still processed.
                FREUtils.handleException( null, e );
            }
        }

        // Returned even when no entry applied; the caller decides whether to build a long link or
        // request a short one.
        return builder;
    }

}
