package app.functions;

import app.lang.FunctionBase;

/**
 * 表示接收3个参数的函数接口
 * <p>
 * 该接口定义了一个三参数函数调用方法invoke，
 * 可用于实现带三个参数的函数的函数式编程
 */
public interface Function3 extends FunctionBase {

    /**
     * 执行带三个参数的函数并返回结果
     * <p>
     * 此方法需要在实现类中提供具体的函数逻辑
     *
     * @param first  第一个函数参数
     * @param second 第二个函数参数
     * @param third  第三个函数参数
     * @return 函数执行的结果
     */
    Object invoke(Object first, Object second, Object third);
}
