package mobi.cyleren.android.ads;

/**
 * A listener an app may hand in with an ad container.
 */
public interface CylerenAd {
}
