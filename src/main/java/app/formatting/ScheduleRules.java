/*
 * Builds a schedule format once, in the static initializer. It appends parts to a
 * MenuArticleEditMode builder and converts the result into the CartArticleEditMode stored in
 * scheduleRule. A second builder is filled by ArticleDetailsActions.BUILDER_BLOCK and built as
 * well. Nothing here runs again after class initialization.
 */
package app.formatting;

import app.menu.sections.DateConverter;
import builders.FormatAppender;
import common.CommonFunctions;
import directives.FormatState;
import kotlin.jvm.functions.Function1;
import sheet.SheetContent;

public abstract class ScheduleRules {

    public static final  CartArticleEditMode scheduleRule;

    static {

        // Reading BannerInformation.INSTANCE makes that class initialize before any builder work
        // starts.
        BannerInformation.INSTANCE.getClass();

        FormatState triplet = new FormatState(0, false);
        MenuArticleEditMode compileMenuItems = new MenuArticleEditMode(triplet);

        // The first appended part is ComposeSaverDefaults' lazy FormatSpec, so that value is
        // computed here if nothing has read it yet.
        FormatAppender.append(compileMenuItems, ComposeSaverDefaults.getFirst());

        Function1[] lines = new Function1[]{ArticleDetailsActions.FIRST_ALTERNATIVE};

        // Passes FIRST_ALTERNATIVE in a one-element array together with FIRST_PRIMARY to the same
        // builder.
        SheetContent.appendAlternatives(compileMenuItems, lines, ArticleDetailsActions.FIRST_PRIMARY);
        CommonFunctions.appendHours(compileMenuItems);

        // 58 is the character ':' in Unicode; it is appended twice, once between the hours and
        // minutes parts and once between the minutes and seconds parts.
        int colon = 58;

        SheetContent.appendChar(compileMenuItems, (char) colon);
        CommonFunctions.appendMinutes(compileMenuItems);

        SheetContent.appendChar(compileMenuItems, (char) colon);
        CommonFunctions.appendSeconds(compileMenuItems);

        String emptyString = "";
        SheetContent.appendOptional(compileMenuItems, emptyString, ArticleDetailsActions.OPTIONAL_PART);

        Function1[] date = new Function1[]{ArticleDetailsActions.SECOND_ALTERNATIVE};
        SheetContent.appendAlternatives(compileMenuItems, date, ArticleDetailsActions.SECOND_PRIMARY);

        // The conversion uses everything appended so far, so any part appended after this line
        // would not reach scheduleRule.
        CartArticleEditMode table = new CartArticleEditMode(DateConverter.build(compileMenuItems));

        scheduleRule = table;


        ArticleDetailsActions article = ArticleDetailsActions.BUILDER_BLOCK;

        // A fresh FormatState and a fresh builder keep the second build from sharing parts with
        // scheduleRule.
        triplet = new FormatState(
            0,
            false
        );

        compileMenuItems = new MenuArticleEditMode(triplet);

        article.invoke(compileMenuItems);

        DateConverter.build(compileMenuItems);
    }
}
