package unnamed;

/**
 * A request that failed, with its message.
 */
public interface FailureView {

    void onFailure(String msg);
}
