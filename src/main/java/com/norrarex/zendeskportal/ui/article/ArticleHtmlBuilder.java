/*
 * Builds a complete HTML page as a string for one Zendesk support article. Embedded CSS declares
 * font faces loaded from the app's packaged font resources, takes two text colors from Android
 * color resources, and styles headings, paragraphs, list items and links. The article's title and
 * body are then placed inside a padded wrapper div. buildHtml is the only method and reads no
 * fields, so one instance can serve any number of calls.
 */
package com.norrarex.zendeskportal.ui.article;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.norrarex.zendeskportal.R;

import zendesk.support.Article;

public final class ArticleHtmlBuilder {

    public final String buildHtml(String body,
                                  String bodyBold,
                                  String title,
                                  Article articleSelected,
                                  Context safeContext){
        // Each check throws, naming the parameter, when its argument is null, so no page is built
        // from a missing value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bodyBold, "bodyBold");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleSelected, "articleSelected");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(safeContext, "safeContext");
        // body and bodyBold both declare the BodyFont family, with normal and bold weights, so
        // bold body text picks the bodyBold file. Each color int from ContextCompat.getColor is
        // masked with 0xFFFFFF to drop the alpha byte before it is written as hex; for example,
        // 0xFFCCCCCC becomes 0xCCCCCC and prints as cccccc. getBody is inserted as is, so its
        // markup renders as HTML.
        return "\n        <!DOCTYPE html>\n        <html>\n        <head>\n" +
                "        <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n" +
                "        <style>\n" +
                "        \n" +
                "        @font-face {\n" +
                "        font-family: BodyFont;\n" +
                "        font-weight: normal;\n" +
                "        src: url( \"file:///android_res/font/".concat(body).concat("\");\n") +
                "        }\n        @font-face {\n        font-family: BodyFont;\n        font-weight: bold;\n" +
                "        src: url( \"file:///android_res/font/" + bodyBold +
                "\");\n" +
                "            }\n" +
                "        @font-face {\n" +
                "            font-family: TitleFont;\n" +
                "            src: url(\"file:///android_res/font/"+title+"" + "\");\n" +
                "        }\n\n" +
                "        #wrapper {\n" +
                "            padding: 24px;\n" +
                "        }\n\n" +
                "        #article-title {\n" +
                "            border-bottom: 1px solid #" +
                Integer.toHexString(
                        ContextCompat.getColor(safeContext, R.color.alligator_grey_lite) & 0xFFFFFF) +
                ";\n" +
                "            padding-bottom: 24px;\n" +
                "            margin-bottom: 16px;\n" +
                "        }\n\n" +
                "        body {\n" +
                "            font-family: " +
                "BodyFont" +
                ";\n            line-height: 1.4;\n" +
                "            color: #"
                + Integer.toHexString(
                ContextCompat.getColor(safeContext, R.color.alligator_grey_darkest) & 0xFFFFFF) +
                ";\n" +
                "        }\n\n" +
                "        h1, h2, h3, h4, h5, h6 {\n" +
                "            font-family: " +
                "TitleFont" +
                ";\n" +
                "            text-transform: uppercase;\n" +
                "        }\n\n" +
                "        p, li {\n" +
                "            font-size: 1.2em;\n" +
                "        }\n\n" +
                "         li {\n" +
                "            margin-bottom: 0.2em;\n" +
                "         }\n\n" +
                "        h6, h5, h4, h3, h2, h1 {\n" +
                "            font-size: 1.2em;\n" +
                "        }\n\n" +
                "        a {\n" +
                "            color: rgba(66, 30, 198, 1.0);\n" +
                "        }\n" +
                "        " +
                "\n" +
                "            </style>\n" +
                "            </header>\n" +
                "        <div id =\"wrapper\">\n" +
                "        <h1 id ='article-title'> " +
                articleSelected.getTitle() + "</h1>" +
                articleSelected.getBody() +
                "\n" +
                "        </div> <!--close #wrapper-->\n" +
                "        </html>\n" +
                "        ";
    }
}
