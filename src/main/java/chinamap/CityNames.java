package chinamap;

/**
 * Names of the regions on the price map, as the quote service names them: the 31 provinces,
 * municipalities and autonomous regions of the mainland, then 香港, 澳门 and 台湾, which the
 * service has no quotes for.
 */
public class CityNames {

    public static final String[] NAMES = {
            "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江",
            "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东",
            "河南", "湖北", "湖南", "广东", "广西", "海南",
            "重庆", "四川", "贵州", "云南", "西藏",
            "陕西", "甘肃", "青海", "宁夏", "新疆",
            "香港", "澳门", "台湾"
    };
}
