package app.functions;

import app.lang.FunctionBase;

/**
 * 表示接收0个参数的函数接口
 * <p>
 * 该接口定义了一个无参数的函数调用方法invoke，
 * 可用于实现无参函数的函数式编程
 */
public interface Function0 extends FunctionBase {
    /**
     * 执行函数并返回结果
     * <p>
     * 此方法需要在实现类中提供具体的函数逻辑
     *
     * @return 函数执行的结果
     */
    Object invoke();
}
