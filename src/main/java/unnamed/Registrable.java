package unnamed;

/**
 * 接口定义，用于注册和反注册
 */
public interface Registrable {
    /**
     * 注册
     */
    void register();

    /**
     * 解除注册
     */
    void unRegister();

}
