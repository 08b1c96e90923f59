package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Content every area shows: the banners of each page (by cat_id) and the articles.
 */
final class ContentApi {

    static void register(Backend b) {
        b.route("Banner/getBannerList", ContentApi::banners);
        b.route("Article/getArticleMsg", ContentApi::article);
    }

    private static JsonObject banners(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement banner : call.backend.list("banners")) {
            if (Users.str(banner.getAsJsonObject(), "cat_id").equals(call.param("cat_id"))) {
                list.add(banner);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    private static JsonObject article(Call call) {
        JsonObject article = call.backend.map("articles").getAsJsonObject(call.param("article_id"));
        if (article == null) {
            return Call.fail(1, "文章不存在");
        }
        JsonObject data = new JsonObject();
        data.add("article_msg", article);
        return Call.ok(data);
    }
}
