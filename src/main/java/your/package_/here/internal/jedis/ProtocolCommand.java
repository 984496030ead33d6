package your.package_.here.internal.jedis;

/**
 * The Interface ProtocolCommand.
 */
public interface ProtocolCommand {

	/**
	 * Gets the byte representation of the command.
	 * @return the raw command in byte
	 */
	public byte[] getRaw();
}
