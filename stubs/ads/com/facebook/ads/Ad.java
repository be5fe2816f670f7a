// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here: an ad.
package com.facebook.ads;

public interface Ad {
}
