package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Master of all entity info.
 */
public class MyObjectBox {

    /**
     * Every entity registered here also has a block of the same name in getModel. An entity added
     * to one list needs an entry in the other as well.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.l(MainAdInfoEntity_.__INSTANCE);
        builder.l(ContactEntity_.__INSTANCE);
        builder.l(StatisticsEntity_.__INSTANCE);
        builder.l(SecondEntity_.__INSTANCE);
        builder.l(UrlEntity_.__INSTANCE);
        builder.l(BlogEditInfoEntity_.__INSTANCE);
        builder.l(AdStatisticsEntity_.__INSTANCE);
        builder.l(FirstEntity_.__INSTANCE);
        builder.l(AnnouncementEntity_.__INSTANCE);
        builder.l(CountryRegionEntity_.__INSTANCE);
        builder.l(HostEntity_.__INSTANCE);
        builder.l(BlogLabelsEntity_.__INSTANCE);
        builder.l(FbcoinEntity_.__INSTANCE);
        builder.l(RequestUrlEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Each block below has the same shape. It opens with modelBuilder.c and the entity name, and
     * it closes with a c() call that takes no arguments. The pairs passed in one block are
     * repeated in other blocks, so several places must change together.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The d pair repeats AnnouncementEntity's e pair (19, the highest e number below). The f
        // pair repeats the countryRegionEntityToMany pair (7, the highest first number among the j
        // calls). Keep both in step whenever a higher number is introduced.
        modelBuilder.d(19, 2703037633918743477L);
        modelBuilder.e(2, 8015099089809380840L);
        modelBuilder.f(7, 7059777153307744770L);
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("MainAdInfoEntity");
        // In every block, the pair given to f repeats the pair of the property with the highest
        // first number. Here that is currentDate: the numbers are 1, 3 and 4, so f gets 4 and
        // currentDate's long. Keep this true when adding a property.
        entityBuilder.e(17, 4072703248101869623L).f(4, 972103798484506436L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 5295189247063019703L).c(5);
        entityBuilder.g("currentDate", 9).d(4, 972103798484506436L);
        entityBuilder.g("times", 5).d(3, 7263816678689331590L).c(4);
        entityBuilder.c();
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.c("ContactEntity");
        entityBuilder2.e(18, 5219902910522511848L).f(6, 1785981717338825661L);
        entityBuilder2.d(1);
        entityBuilder2.g("id", 6).d(1, 5212491551376509687L).c(5);
        entityBuilder2.g("userId", 9).d(2, 1742935285325110516L);
        entityBuilder2.g("nickname", 9).d(3, 1741384316971658298L);
        entityBuilder2.g("avatar", 9).d(6, 1785981717338825661L);
        entityBuilder2.g("flag", 5).d(5, 6436649043587156275L).c(4);
        entityBuilder2.c();
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.c("StatisticsEntity");
        entityBuilder3.e(2, 6519378095994260714L).f(11, 8145464995241566141L);
        entityBuilder3.d(1);
        entityBuilder3.g("id", 6).d(1, 8756014789233464067L).c(5);
        entityBuilder3.g("FeedId", 5).d(2, 2711740314631873830L).c(4);
        entityBuilder3.g("FeedType", 5).d(3, 1557816711411180368L).c(4);
        entityBuilder3.g("Event", 5).d(4, 4182108559764219157L).c(4);
        entityBuilder3.g("Action", 5).d(5, 4193603420707700238L).c(4);
        entityBuilder3.g("EventTime", 6).d(6, 231498914408611693L).c(4);
        entityBuilder3.g("SourcePage", 9).d(7, 2228645743679874922L);
        entityBuilder3.g("PostIP", 9).d(8, 8848215561329289978L);
        entityBuilder3.g("PostDevice", 9).d(9, 1379304431461660000L);
        entityBuilder3.g("SourceId", 5).d(10, 5734121209823223944L).c(4);
        entityBuilder3.g("UserId", 5).d(11, 8145464995241566141L).c(4);
        entityBuilder3.c();
        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.c("SecondEntity");
        entityBuilder4.e(14, 8355885662369116436L).f(23, 4826964476044378785L);
        entityBuilder4.d(1);
        entityBuilder4.g("id", 6).d(1, 2550168605416388713L).c(5);
        entityBuilder4.g("render", 1).d(2, 7240438865617075047L).c(4);
        entityBuilder4.g("visible", 1).d(3, 8994950153596276840L).c(4);
        entityBuilder4.g("advanced", 1).d(4, 3730410510308974671L).c(4);
        entityBuilder4.g("type", 9).d(5, 4472303490573636912L);
        entityBuilder4.g("name", 9).d(6, 693722306859935513L);
        entityBuilder4.g("key", 9).d(7, 4825788764642682462L);
        entityBuilder4.g("defaultX", 8).d(8, 8019357862051143655L).c(4);
        entityBuilder4.g("oneWay", 1).d(9, 4082890344490914993L).c(4);
        entityBuilder4.g("unit", 9).d(10, 1805603711070728664L);
        entityBuilder4.g("plusFlag", 1).d(11, 2779958532720903728L).c(4);
        entityBuilder4.g("reverse", 1).d(12, 8081623821550249826L).c(4);
        entityBuilder4.g("defaultMin", 8).d(13, 3437439628113055954L).c(4);
        entityBuilder4.g("defaultMax", 8).d(14, 8363235951131374726L).c(4);
        entityBuilder4.g("max", 8).d(15, 6701182402760885031L).c(4);
        entityBuilder4.g("min", 8).d(16, 6672984298006989164L).c(4);
        entityBuilder4.g("step", 8).d(17, 4663991671431633266L).c(4);
        entityBuilder4.g("nameLabel", 9).d(18, 6630451773226645669L);
        entityBuilder4.g("format", 9).d(19, 7532621130745546122L);
        // Property numbers are not list positions. Here 22 comes before 21, and 20 is not used. A
        // new property cannot take its number from its place in the list.
        entityBuilder4.g("buriedPointName", 9).d(22, 1502045791780089182L);
        entityBuilder4.g("itemIsChange", 1).d(21, 8961757112545741724L).c(4);
        entityBuilder4.g("description", 9).d(23, 4826964476044378785L);
        // The last two arguments repeat CountryRegionEntity's e pair (9, ...). The first number,
        // 7, is the one repeated by modelBuilder.f at the top.
        entityBuilder4.j("countryRegionEntityToMany", 7, 7059777153307744770L, 9, 2401329904626929054L);
        entityBuilder4.c();
        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.c("UrlEntity");
        entityBuilder5.e(4, 3605195512068125L).f(7, 7843311187335619530L);
        entityBuilder5.d(1);
        // "code" takes c(133) instead of the c(5) seen on most first properties. FbcoinEntity's
        // userId does the same.
        entityBuilder5.g("code", 6).d(1, 1257041064339478878L).c(133);
        entityBuilder5.g("url", 9).d(2, 6150279454399131264L);
        entityBuilder5.g("updateTime", 6).d(3, 5167568455678329739L).c(4);
        entityBuilder5.g("showTitle", 1).d(4, 4845881286457125458L).c(4);
        entityBuilder5.g("prefetch", 1).d(5, 5223730418280994659L).c(4);
        entityBuilder5.g("msg", 9).d(6, 6882023794897106952L);
        entityBuilder5.g("background", 9).d(7, 7843311187335619530L);
        // The last two arguments repeat RequestUrlEntity's e pair (6, ...).
        entityBuilder5.j("requestUrl", 1, 2342102758243211339L, 6, 5510463910358499976L);
        entityBuilder5.c();
        ModelBuilder.EntityBuilder entityBuilder6 = modelBuilder.c("BlogEditInfoEntity");
        entityBuilder6.e(3, 6963599007915301969L).f(12, 1047090312882645590L);
        entityBuilder6.d(1);
        entityBuilder6.g("id", 6).d(1, 3268890104768431856L).c(5);
        entityBuilder6.g("createTime", 6).d(2, 3117619677447275249L).c(4);
        // Numbers here also follow no listing order (6, 4, 7, 5 ...). f above repeats
        // commentRight's pair, 12.
        entityBuilder6.g("userId", 9).d(6, 8971441291082080962L);
        entityBuilder6.g("blogId", 9).d(4, 9054749552044697141L);
        entityBuilder6.g("atUserId", 9).d(7, 3997241604487299181L);
        entityBuilder6.g("editInfo", 9).d(5, 6394416513171301689L);
        entityBuilder6.g("photoModels", 9).d(8, 7554594144272155993L);
        entityBuilder6.g("blogBody", 9).d(9, 7646722221986802433L);
        entityBuilder6.g("blogTitle", 9).d(11, 7779746819586943807L);
        entityBuilder6.g("isLongBlog", 1).d(10, 5387396546654066831L).c(4);
        entityBuilder6.g("commentRight", 5).d(12, 1047090312882645590L).c(4);
        // The last two arguments repeat BlogLabelsEntity's e pair (7, ...).
        entityBuilder6.j("blogLabels", 2, 1837711465480152024L, 7, 2794348149109153524L);
        entityBuilder6.c();
        ModelBuilder.EntityBuilder entityBuilder7 = modelBuilder.c("AdStatisticsEntity");
        entityBuilder7.e(8, 6970863198395314951L).f(3, 8031939587386671614L);
        entityBuilder7.d(1);
        entityBuilder7.g("id", 6).d(1, 8276363386329065738L).c(5);
        entityBuilder7.g("adId", 5).d(2, 6428273279841399136L).c(4);
        entityBuilder7.g("updateTime", 6).d(3, 8031939587386671614L).c(4);
        entityBuilder7.c();
        ModelBuilder.EntityBuilder entityBuilder8 = modelBuilder.c("FirstEntity");
        entityBuilder8.e(13, 2566207284827477277L).f(6, 2431057449344300186L);
        entityBuilder8.d(1);
        entityBuilder8.g("id", 6).d(1, 6153837007344119256L).c(5);
        entityBuilder8.g("version", 6).d(3, 5349864786842204937L).c(4);
        entityBuilder8.g("isCN", 1).d(6, 2431057449344300186L).c(4);
        entityBuilder8.g("appLanguage", 9).d(5, 6262911488936018450L);
        // The last two arguments repeat SecondEntity's e pair (14, ...), which ties this block to
        // SecondEntity's block.
        entityBuilder8.j("configBeanEntityToOne", 5, 6897259596454304772L, 14, 8355885662369116436L);
        entityBuilder8.c();
        ModelBuilder.EntityBuilder entityBuilder9 = modelBuilder.c("AnnouncementEntity");
        entityBuilder9.e(19, 2703037633918743477L).f(5, 2559668069818409022L);
        entityBuilder9.d(1);
        // The first property here is named "ids", not "id". It still takes the same c(5) as the id
        // properties in the other blocks.
        entityBuilder9.g("ids", 6).d(4, 6176132052783113713L).c(5);
        entityBuilder9.g("announcementCreateTime", 6).d(2, 1390524489722718498L).c(4);
        entityBuilder9.g("groupChatId", 9).d(3, 6993024567170464867L);
        entityBuilder9.g("closed", 1).d(5, 2559668069818409022L).c(4);
        entityBuilder9.c();
        ModelBuilder.EntityBuilder entityBuilder10 = modelBuilder.c("CountryRegionEntity");
        entityBuilder10.e(9, 2401329904626929054L).f(8, 6408576236685499476L);
        entityBuilder10.d(1);
        entityBuilder10.g("id", 6).d(4, 1286687470178116783L).c(5);
        entityBuilder10.g("key", 9).d(8, 6408576236685499476L);
        entityBuilder10.g("nationName", 9).d(2, 6853029867241603924L);
        entityBuilder10.g("value", 9).d(6, 3400196217895225810L);
        entityBuilder10.g("isChecked", 1).d(3, 16596220620830339L).c(4);
        entityBuilder10.c();
        ModelBuilder.EntityBuilder entityBuilder11 = modelBuilder.c("HostEntity");
        entityBuilder11.e(16, 2029404073014596585L).f(2, 582266087939026303L);
        entityBuilder11.d(1);
        entityBuilder11.g("id", 6).d(2, 582266087939026303L).c(5);
        entityBuilder11.g("host", 9).d(1, 854816827218501867L);
        entityBuilder11.c();
        ModelBuilder.EntityBuilder entityBuilder12 = modelBuilder.c("BlogLabelsEntity");
        entityBuilder12.e(7, 2794348149109153524L).f(10, 4375789305441270323L);
        entityBuilder12.d(1);
        // In this block "entityID" carries c(5). "id" is passed 9, like title and type, so the two
        // must not be swapped.
        entityBuilder12.g("entityID", 6).d(1, 7335728234683644998L).c(5);
        entityBuilder12.g("id", 9).d(2, 1433869512610319380L);
        entityBuilder12.g("title", 9).d(3, 5810783535214002882L);
        entityBuilder12.g("type", 9).d(4, 8203800709788221538L);
        entityBuilder12.g("isSelected", 1).d(5, 4679085583091744148L).c(4);
        entityBuilder12.g("isCanNotChange", 1).d(6, 1571521262361830373L).c(4);
        entityBuilder12.g("ownerId", 5).d(7, 1588460249499070408L).c(4);
        entityBuilder12.g("isShowSettle", 1).d(8, 298595902538026463L).c(4);
        entityBuilder12.g("isShowClose", 1).d(9, 4583619300847969919L).c(4);
        entityBuilder12.g("isShowArrow", 1).d(10, 4375789305441270323L).c(4);
        entityBuilder12.c();
        ModelBuilder.EntityBuilder entityBuilder13 = modelBuilder.c("FbcoinEntity");
        entityBuilder13.e(5, 8640697364768776291L).f(2, 4906001313526015718L);
        entityBuilder13.d(1);
        entityBuilder13.g("userId", 6).d(1, 2620780063287786416L).c(133);
        entityBuilder13.g("is_show", 1).d(2, 4906001313526015718L).c(4);
        entityBuilder13.c();
        ModelBuilder.EntityBuilder entityBuilder14 = modelBuilder.c("RequestUrlEntity");
        entityBuilder14.e(6, 5510463910358499976L).f(4, 6001131395112075145L);
        entityBuilder14.d(1);
        entityBuilder14.g("id", 6).d(4, 6001131395112075145L).c(5);
        entityBuilder14.g("name", 9).d(1, 8968713658044258848L);
        entityBuilder14.g("url", 9).d(2, 9198876873031790641L);
        entityBuilder14.c();
        return modelBuilder.a();
    }
}
