/* Stand-in API server (see ApiServer): the quiz's question bank, one question a line: id|title|right option|options. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Questions {
    private static final String BANK = """
            1|画蛇添?|足|足,脚,尾,头
            2|守株待?|兔|兔,鹿,狼,虎
            3|?石成金|点|点,化,变,取
            4|亡羊补?|牢|牢,圈,栏,墙
            5|一?千里|泻|泻,望,去,日
            6|对牛弹?|琴|琴,笛,筝,鼓
            7|中国的首都是哪座城市？|北京|北京,上海,广州,深圳
            8|一年有几个季节？|四个|三个,四个,五个,六个
            9|水在标准大气压下多少摄氏度沸腾？|100度|90度,100度,110度,120度
            10|?鱼得水|如|如,似,若,像
            """;

    private Questions() {
    }

    /** The bank's questions, each as the app reads it. */
    static List<Map<String, Object>> all(String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String line : BANK.strip().split("\n")) {
            String[] f = line.strip().split("\\|");
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("id", Long.parseLong(f[0]));
            q.put("title", f[1]);
            q.put("image", base + "image/" + f[0] + ".png");
            q.put("correct", f[2]);
            q.put("options", Arrays.asList(f[3].split(",")));
            list.add(q);
        }
        return list;
    }

    /** The right option of a question, or null for an unknown id. */
    static String rightOption(long id) {
        for (String line : BANK.strip().split("\n")) {
            String[] f = line.strip().split("\\|");
            if (Long.parseLong(f[0]) == id) return f[2];
        }
        return null;
    }
}
