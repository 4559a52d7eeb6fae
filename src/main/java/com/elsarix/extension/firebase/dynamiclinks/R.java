package com.elsarix.extension.firebase.dynamiclinks;

public final class R
{
    //Prevent instantiation
    private R() {}
    

    public static final class string
    {
        private string()
        {
        }

        public final static int dynamiclinks_extensionid = 2131624049;
    }
}
