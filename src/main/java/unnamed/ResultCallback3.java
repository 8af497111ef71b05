/*
 * Callback that receives a ResultPayload through onResult.
 */
package unnamed;

public interface ResultCallback3
{

    public abstract void onResult(ResultPayload payload);
}
