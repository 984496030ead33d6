package your.package_.here.internal.jedis;

import redis.clients.jedis.Pipeline;

/**
 * {@code PipelineBlock} represents a {@code Pipeline} queue with a syntax sugar.
 * <p>
 * It allows writing a pipeline in a code block and will be run automatically.
 * <p>
 * Example:<br>
 * <pre>{@code
 * Jedis jedis = new Jedis(...)
 * PipelineBlock pipelineBlock = new PipelineBlock() {
 *   public void execute() {
 *     del("jedis");
 *     hset("jedis", "host", "localhost");
 *     hset("jedis", "port", "6379");
 *     //...
 *   }
 * };
 * pipelineBlock.setClient(jedis);
 * //or jedis.pipeline(pipelineBlock);
 * List<Object> result = pipelineBlock.syncAndReturnAll();
 * }</pre>
 */
@Deprecated
public abstract class PipelineBlock extends Pipeline {

	/**
	 * Writes operations code block in the implementation.
	 */
	public abstract void execute();
}
