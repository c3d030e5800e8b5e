package mobi.cyleren.android.ads;

/**
 * Thrown when an ad is to go into a container that already holds views.
 */
public class ViewNotEmptyException extends Exception {

	public ViewNotEmptyException(String message) {
		super(message);
	}
}
