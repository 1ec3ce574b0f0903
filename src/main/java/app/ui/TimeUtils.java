package app.ui;

/**
 * 时间工具类
 */
public class TimeUtils {

    /**
     * 计算两个时间戳差值 （单位：小时）
     * @param startTime 时间戳（s）
     * @param endTime 时间戳（s）
     */
    public static long hoursBetween(long startTime, long endTime){
        // The result is zero unless startTime is later than endTime. Whole hours are truncated, so
        // 7199 s gives 1.
        long between = 0;
        if(startTime>endTime){
            between = (startTime - endTime)/3600;
        }
        return between;
    }
}
