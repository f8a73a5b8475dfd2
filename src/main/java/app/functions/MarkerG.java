package app.functions;

import app.lang.FunctionBase;

/**
 * 标记接口 G
 * <p>
 * 该接口表示一种标记或分类，继承 FunctionBase 接口
 */
public interface MarkerG extends FunctionBase {
}
