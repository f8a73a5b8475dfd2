package app.util;

/**
 * 前置条件检查工具类
 * <p>
 * 用于在方法或构造函数中验证参数的有效性，
 * 当检查条件不满足时抛出断言错误
 */
public abstract class Preconditions {

    /**
     * 检查对象是否为 null
     * <p>
     * 当对象为 null 时抛出断言错误，主要用于验证参数不能为 null
     *
     * @param object 需要检查的对象
     * @param name   对象的名称，用于错误信息
     * @throws java.lang.AssertionError 如果对象为 null，则抛出断言错误
     */
    public static void checkNotNull(Object object, String name) {
        // Throws AssertionError, not NullPointerException, so handlers catching NPE will not catch
        // this.
        if (object == null) {
            throw new AssertionError(name + " can't be null.");
        }
    }
}
