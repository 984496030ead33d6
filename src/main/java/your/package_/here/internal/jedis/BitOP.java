package your.package_.here.internal.jedis;

/**
 * The Enum BitOP.
 */
public enum BitOP {

	/**
	 * AND
	 */
	AND,
	
	/**
	 * OR
	 */
	OR,
	
	/**
	 * XOR
	 */
	XOR,
	
	/**
	 * NOT
	 */
	NOT
}
