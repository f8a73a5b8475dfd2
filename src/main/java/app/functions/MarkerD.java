package app.functions;

import app.lang.FunctionBase;

/**
 * 该接口表示一种标记或分类，继承 FunctionBase 接口
 * 标记接口 D
 */
public interface MarkerD extends FunctionBase {
}
