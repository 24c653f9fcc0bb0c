/*
 * Stand-in for the ad network's client library, which can't be had: only the members the game
 * calls. GetAds answers an observer through these two calls.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {

    /** Element 0 is the ad Image, element 1 its link. */
    void adsReceived(Vector vector);

    void adsReceivedError(int errorCode);
}
