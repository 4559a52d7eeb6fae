// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share;

public interface Sharer
{
    class Result
    {
        private final String _postId;


        public Result( String postId )
        {
            _postId = postId;
        }


        public String getPostId()
        {
            return _postId;
        }
    }
}
