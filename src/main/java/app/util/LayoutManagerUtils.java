package app.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LayoutManager 工具类
 * <p>
 * 提供用于操作 RecyclerView 布局管理器的实用方法
 * 主要用于在布局变化时执行带动画效果的重新布局操作
 */
public abstract class LayoutManagerUtils {

    /**
     * 重新布局并执行动画
     * <p>
     * 该方法将布局请求和动画请求投递到下一个动画帧执行，
     * 确保在适当的时机触发布局变化并执行相关动画效果。
     *
     * @param layoutManager RecyclerView 的布局管理器实例
     */
    public static void relayoutWithAnimations(final RecyclerView.LayoutManager layoutManager) {
        // 将任务投递到下一个动画帧执行
        layoutManager.postOnAnimation(new Runnable() {
            // Runs on the next animation frame, not at call time; each call posts its own
            // runnable, so repeated calls relayout repeatedly.
            @Override
            public void run() {
                // 请求重新布局，这会触发 RecyclerView 的布局流程
                layoutManager.requestLayout();
                // 请求在下一次布局时执行简单动画
                layoutManager.requestSimpleAnimationsInNextLayout();
            }
        });
    }
}
