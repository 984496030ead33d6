package your.package_.here.internal.jedis;

/**
 * Builds an object from an response.
 * @param <T> the object type
 */
public abstract class Builder<T> {

	/**
	 * Build an object from the response.
	 * @param data the response, should not be {@code null}
	 * @return the object
	 */
	public abstract T build(Object data);
}
