// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which no registry serves: see README.
// Builds the long link as Firebase documents it: the domain URI prefix with the query parameters that were set.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public final class DynamicLink
{
    private static final String[] KEYS = { "link", "apn", "afl", "amv", "ibi", "ifl", "ius", "ipfl", "ipbi", "isi", "imv",
                                           "utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content",
                                           "at", "ct", "pt", "st", "sd", "si" };

    private final Uri _uri;


    private DynamicLink( Uri uri )
    {
        _uri = uri;
    }


    public Uri getUri()
    {
        return _uri;
    }


    public static final class Builder
    {
        private final Map<String, String> _values = new HashMap<String, String>();
        private String _domainUriPrefix;
        private String _domain;


        public Builder setLink( Uri link )
        {
            _values.put( "link", link.toString() );
            return this;
        }


        public Builder setDomainUriPrefix( String domainUriPrefix )
        {
            _domainUriPrefix = domainUriPrefix;
            return this;
        }


        public Builder setDynamicLinkDomain( String domain )
        {
            _domain = domain;
            return this;
        }


        public Builder setAndroidParameters( AndroidParameters parameters )
        {
            return add( parameters );
        }


        public Builder setIosParameters( IosParameters parameters )
        {
            return add( parameters );
        }


        public Builder setGoogleAnalyticsParameters( GoogleAnalyticsParameters parameters )
        {
            return add( parameters );
        }


        public Builder setItunesConnectAnalyticsParameters( ItunesConnectAnalyticsParameters parameters )
        {
            return add( parameters );
        }


        public Builder setSocialMetaTagParameters( SocialMetaTagParameters parameters )
        {
            return add( parameters );
        }


        public DynamicLink buildDynamicLink()
        {
            Uri.Builder uri = Uri.parse( domainUriPrefix() ).buildUpon();
            for (String key : KEYS)
            {
                if (_values.containsKey( key ))
                {
                    uri.appendQueryParameter( key, _values.get( key ) );
                }
            }
            return new DynamicLink( uri.build() );
        }


        /**
         * Stands in for Firebase's server: the short link is made here and remembered for getDynamicLink.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink()
        {
            TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<ShortDynamicLink>();
            try
            {
                if (!_values.containsKey( "link" ))
                {
                    throw new IllegalArgumentException( "Link must be set" );
                }
                // Unlike Firebase, which asks its server and completes the task later, this stub
                // completes the task before returning it, so the caller always gets a finished
                // task.
                source.setResult( FirebaseDynamicLinks.getInstance().shorten( domainUriPrefix(), buildDynamicLink().getUri() ) );
            }
            catch (IllegalArgumentException e)
            {
                source.setException( e );
            }
            return source.getTask();
        }


        private String domainUriPrefix()
        {
            if (_domainUriPrefix != null)
            {
                return _domainUriPrefix;
            }
            if (_domain != null)
            {
                return "https://" + _domain;
            }
            throw new IllegalArgumentException( "Either a domain URI prefix or a dynamic link domain must be set" );
        }


        private Builder add( Parameters parameters )
        {
            _values.putAll( parameters.values );
            return this;
        }
    }


    private static class Parameters
    {
        final Map<String, String> values;


        Parameters( ParametersBuilder builder )
        {
            values = new HashMap<String, String>( builder.values );
        }
    }


    private static class ParametersBuilder
    {
        final Map<String, String> values = new HashMap<String, String>();


        void put( String key, Object value )
        {
            values.put( key, String.valueOf( value ) );
        }
    }


    public static final class AndroidParameters extends Parameters
    {
        private AndroidParameters( Builder builder )
        {
            super( builder );
        }


        public static final class Builder extends ParametersBuilder
        {
            public Builder()
            {
            }


            public Builder( String packageName )
            {
                put( "apn", packageName );
            }


            public Builder setFallbackUrl( Uri fallbackUrl )
            {
                put( "afl", fallbackUrl );
                return this;
            }


            public Builder setMinimumVersion( int minimumVersion )
            {
                put( "amv", minimumVersion );
                return this;
            }


            public AndroidParameters build()
            {
                return new AndroidParameters( this );
            }
        }
    }


    public static final class IosParameters extends Parameters
    {
        private IosParameters( Builder builder )
        {
            super( builder );
        }


        public static final class Builder extends ParametersBuilder
        {
            public Builder( String bundleId )
            {
                put( "ibi", bundleId );
            }


            public Builder setFallbackUrl( Uri fallbackUrl )
            {
                put( "ifl", fallbackUrl );
                return this;
            }


            public Builder setCustomScheme( String customScheme )
            {
                put( "ius", customScheme );
                return this;
            }


            public Builder setIpadFallbackUrl( Uri ipadFallbackUrl )
            {
                put( "ipfl", ipadFallbackUrl );
                return this;
            }


            public Builder setIpadBundleId( String ipadBundleId )
            {
                put( "ipbi", ipadBundleId );
                return this;
            }


            public Builder setAppStoreId( String appStoreId )
            {
                put( "isi", appStoreId );
                return this;
            }


            public Builder setMinimumVersion( String minimumVersion )
            {
                put( "imv", minimumVersion );
                return this;
            }


            public IosParameters build()
            {
                return new IosParameters( this );
            }
        }
    }


    public static final class GoogleAnalyticsParameters extends Parameters
    {
        private GoogleAnalyticsParameters( Builder builder )
        {
            super( builder );
        }


        public static final class Builder extends ParametersBuilder
        {
            public Builder setSource( String source )
            {
                put( "utm_source", source );
                return this;
            }


            public Builder setMedium( String medium )
            {
                put( "utm_medium", medium );
                return this;
            }


            public Builder setCampaign( String campaign )
            {
                put( "utm_campaign", campaign );
                return this;
            }


            public Builder setTerm( String term )
            {
                put( "utm_term", term );
                return this;
            }


            public Builder setContent( String content )
            {
                put( "utm_content", content );
                return this;
            }


            public GoogleAnalyticsParameters build()
            {
                return new GoogleAnalyticsParameters( this );
            }
        }
    }


    public static final class ItunesConnectAnalyticsParameters extends Parameters
    {
        private ItunesConnectAnalyticsParameters( Builder builder )
        {
            super( builder );
        }


        public static final class Builder extends ParametersBuilder
        {
            public Builder setAffiliateToken( String affiliateToken )
            {
                put( "at", affiliateToken );
                return this;
            }


            public Builder setCampaignToken( String campaignToken )
            {
                put( "ct", campaignToken );
                return this;
            }


            public Builder setProviderToken( String providerToken )
            {
                put( "pt", providerToken );
                return this;
            }


            public ItunesConnectAnalyticsParameters build()
            {
                return new ItunesConnectAnalyticsParameters( this );
            }
        }
    }


    public static final class SocialMetaTagParameters extends Parameters
    {
        private SocialMetaTagParameters( Builder builder )
        {
            super( builder );
        }


        public static final class Builder extends ParametersBuilder
        {
            public Builder setTitle( String title )
            {
                put( "st", title );
                return this;
            }


            public Builder setDescription( String description )
            {
                put( "sd", description );
                return this;
            }


            public Builder setImageUrl( Uri imageUrl )
            {
                put( "si", imageUrl );
                return this;
            }


            public SocialMetaTagParameters build()
            {
                return new SocialMetaTagParameters( this );
            }
        }
    }
}
