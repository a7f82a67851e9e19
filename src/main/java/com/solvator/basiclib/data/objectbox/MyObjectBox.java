/*
 * Builds the store definition for fourteen entity types. builder() hands the byte model from
 * getModel() to a new BoxStoreBuilder, then registers each entity's generated info object in the
 * same order as the model blocks. getModel() drives one ModelBuilder through a fixed sequence. It
 * first sets the store-wide last entity, index and relation pairs. Each entity block then sets its
 * id pair, last property pair, entity flags, properties and any relation before entityDone(), and
 * build() turns the result into bytes. Each number in a pair is tied to its long, and the same
 * pair is repeated wherever another call points at that entity, property or relation.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Master of all entity info.
 */
public class MyObjectBox {

    /**
     * getModel() runs again on every call, so each returned builder gets a freshly built model.
     * Adding an entity needs both a new block in getModel() and a matching entity call here; the
     * fourteen calls below line up one to one, in order, with the fourteen model blocks.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each call takes the generated info instance of one class. The names passed to
        // modelBuilder.entity in getModel() are these class names without the trailing underscore.
        builder.entity(MainAdInfoEntity_.__INSTANCE);
        builder.entity(ContactEntity_.__INSTANCE);
        builder.entity(StatisticsEntity_.__INSTANCE);
        builder.entity(SecondEntity_.__INSTANCE);
        builder.entity(UrlEntity_.__INSTANCE);
        builder.entity(BlogEditInfoEntity_.__INSTANCE);
        builder.entity(AdStatisticsEntity_.__INSTANCE);
        builder.entity(FirstEntity_.__INSTANCE);
        builder.entity(AnnouncementEntity_.__INSTANCE);
        builder.entity(CountryRegionEntity_.__INSTANCE);
        builder.entity(HostEntity_.__INSTANCE);
        builder.entity(BlogLabelsEntity_.__INSTANCE);
        builder.entity(FbcoinEntity_.__INSTANCE);
        builder.entity(RequestUrlEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Each block below has the same shape. It opens with modelBuilder.entity and the entity name, and
     * it closes with an entityDone() call that takes no arguments. The pairs passed in one block are
     * repeated in other blocks, so several places must change together.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The lastEntityId pair repeats AnnouncementEntity's id pair (19, the highest entity id below). The lastRelationId
        // pair repeats the countryRegionEntityToMany pair (7, the highest first number among the relation
        // calls). Keep both in step whenever a higher number is introduced.
        modelBuilder.lastEntityId(19, 2703037633918743477L);
        modelBuilder.lastIndexId(2, 8015099089809380840L);
        // Across the blocks, the relation calls use the first numbers 7, 1, 2 and 5, once each.
        // This series is counted apart from property and entity numbers.
        modelBuilder.lastRelationId(7, 7059777153307744770L);
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MainAdInfoEntity");
        // In every block, the pair given to lastPropertyId repeats the pair of the property with the highest
        // first number. Here that is currentDate: the numbers are 1, 3 and 4, so lastPropertyId gets 4 and
        // currentDate's long. Keep this true when adding a property.
        entityBuilder.id(17, 4072703248101869623L).lastPropertyId(4, 972103798484506436L);
        // Every block sets its entity flags to 1 right after its id pair, and a new block should
        // take the same step.
        entityBuilder.flags(1);
        // Each block has exactly one property flagged 1 or 129, and that key property always
        // passes 6 as its type code. StatisticsEntity shows 6 as the code given to its long
        // fields; here the key is id.
        entityBuilder.property("id", 6).id(1, 5295189247063019703L).flags(1);
        // Properties passed 9, as here, never carry flags in these blocks, while every non-key
        // property with any other code carries flags(4). StatisticsEntity shows 9 for its String
        // fields and 5 for its int fields.
        entityBuilder.property("currentDate", 9).id(4, 972103798484506436L);
        // times is listed after currentDate although its number is lower: numbers are tied to
        // names, not to listing order.
        entityBuilder.property("times", 5).id(3, 7263816678689331590L).flags(4);
        entityBuilder.entityDone();
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("ContactEntity");
        // Numbers 1, 2, 3, 5 and 6 are used and 4 is not, so lastPropertyId follows the highest,
        // avatar's 6.
        entityBuilder2.id(18, 5219902910522511848L).lastPropertyId(6, 1785981717338825661L);
        entityBuilder2.flags(1);
        entityBuilder2.property("id", 6).id(1, 5212491551376509687L).flags(1);
        entityBuilder2.property("userId", 9).id(2, 1742935285325110516L);
        entityBuilder2.property("nickname", 9).id(3, 1741384316971658298L);
        entityBuilder2.property("avatar", 9).id(6, 1785981717338825661L);
        entityBuilder2.property("flag", 5).id(5, 6436649043587156275L).flags(4);
        entityBuilder2.entityDone();
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("StatisticsEntity");
        // Numbers 1 to 11 follow StatisticsEntity's field order, and each property name matches a
        // field name there exactly, capitals included.
        entityBuilder3.id(2, 6519378095994260714L).lastPropertyId(11, 8145464995241566141L);
        entityBuilder3.flags(1);
        entityBuilder3.property("id", 6).id(1, 8756014789233464067L).flags(1);
        entityBuilder3.property("FeedId", 5).id(2, 2711740314631873830L).flags(4);
        entityBuilder3.property("FeedType", 5).id(3, 1557816711411180368L).flags(4);
        entityBuilder3.property("Event", 5).id(4, 4182108559764219157L).flags(4);
        entityBuilder3.property("Action", 5).id(5, 4193603420707700238L).flags(4);
        entityBuilder3.property("EventTime", 6).id(6, 231498914408611693L).flags(4);
        entityBuilder3.property("SourcePage", 9).id(7, 2228645743679874922L);
        entityBuilder3.property("PostIP", 9).id(8, 8848215561329289978L);
        entityBuilder3.property("PostDevice", 9).id(9, 1379304431461660000L);
        entityBuilder3.property("SourceId", 5).id(10, 5734121209823223944L).flags(4);
        entityBuilder3.property("UserId", 5).id(11, 8145464995241566141L).flags(4);
        entityBuilder3.entityDone();
        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.entity("SecondEntity");
        // Numbers run up to 23 but skip 20. buriedPointName holds 22 and itemIsChange 21, listed
        // out of order, and lastPropertyId follows description's 23.
        entityBuilder4.id(14, 8355885662369116436L).lastPropertyId(23, 4826964476044378785L);
        entityBuilder4.flags(1);
        entityBuilder4.property("id", 6).id(1, 2550168605416388713L).flags(1);
        entityBuilder4.property("render", 1).id(2, 7240438865617075047L).flags(4);
        entityBuilder4.property("visible", 1).id(3, 8994950153596276840L).flags(4);
        entityBuilder4.property("advanced", 1).id(4, 3730410510308974671L).flags(4);
        entityBuilder4.property("type", 9).id(5, 4472303490573636912L);
        entityBuilder4.property("name", 9).id(6, 693722306859935513L);
        entityBuilder4.property("key", 9).id(7, 4825788764642682462L);
        // Properties passed 8, such as defaultX, are the six that SecondEntityCursor writes into
        // double slots. Properties passed 1 are the seven it writes as 1 or 0.
        entityBuilder4.property("defaultX", 8).id(8, 8019357862051143655L).flags(4);
        entityBuilder4.property("oneWay", 1).id(9, 4082890344490914993L).flags(4);
        entityBuilder4.property("unit", 9).id(10, 1805603711070728664L);
        entityBuilder4.property("plusFlag", 1).id(11, 2779958532720903728L).flags(4);
        entityBuilder4.property("reverse", 1).id(12, 8081623821550249826L).flags(4);
        entityBuilder4.property("defaultMin", 8).id(13, 3437439628113055954L).flags(4);
        entityBuilder4.property("defaultMax", 8).id(14, 8363235951131374726L).flags(4);
        entityBuilder4.property("max", 8).id(15, 6701182402760885031L).flags(4);
        entityBuilder4.property("min", 8).id(16, 6672984298006989164L).flags(4);
        entityBuilder4.property("step", 8).id(17, 4663991671431633266L).flags(4);
        entityBuilder4.property("nameLabel", 9).id(18, 6630451773226645669L);
        entityBuilder4.property("format", 9).id(19, 7532621130745546122L);
        entityBuilder4.property("buriedPointName", 9).id(22, 1502045791780089182L);
        entityBuilder4.property("itemIsChange", 1).id(21, 8961757112545741724L).flags(4);
        entityBuilder4.property("description", 9).id(23, 4826964476044378785L);
        // The last two arguments repeat CountryRegionEntity's id pair (9, ...). The first number,
        // 7, is the one repeated by modelBuilder.lastRelationId at the top.
        entityBuilder4.relation("countryRegionEntityToMany", 7, 7059777153307744770L, 9, 2401329904626929054L);
        entityBuilder4.entityDone();
        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.entity("UrlEntity");
        entityBuilder5.id(4, 3605195512068125L).lastPropertyId(7, 7843311187335619530L);
        entityBuilder5.flags(1);
        // "code" takes flags(129) (ID, self-assignable) instead of the flags(1) seen on most first properties. FbcoinEntity's
        // userId does the same.
        entityBuilder5.property("code", 6).id(1, 1257041064339478878L).flags(129);
        entityBuilder5.property("url", 9).id(2, 6150279454399131264L);
        entityBuilder5.property("updateTime", 6).id(3, 5167568455678329739L).flags(4);
        entityBuilder5.property("showTitle", 1).id(4, 4845881286457125458L).flags(4);
        entityBuilder5.property("prefetch", 1).id(5, 5223730418280994659L).flags(4);
        entityBuilder5.property("msg", 9).id(6, 6882023794897106952L);
        entityBuilder5.property("background", 9).id(7, 7843311187335619530L);
        // The last two arguments repeat RequestUrlEntity's id pair (6, ...).
        entityBuilder5.relation("requestUrl", 1, 2342102758243211339L, 6, 5510463910358499976L);
        entityBuilder5.entityDone();
        ModelBuilder.EntityBuilder entityBuilder6 = modelBuilder.entity("BlogEditInfoEntity");
        entityBuilder6.id(3, 6963599007915301969L).lastPropertyId(12, 1047090312882645590L);
        entityBuilder6.flags(1);
        entityBuilder6.property("id", 6).id(1, 3268890104768431856L).flags(1);
        entityBuilder6.property("createTime", 6).id(2, 3117619677447275249L).flags(4);
        // Numbers here also follow no listing order (6, 4, 7, 5 ...). lastPropertyId above repeats
        // commentRight's pair, 12.
        entityBuilder6.property("userId", 9).id(6, 8971441291082080962L);
        entityBuilder6.property("blogId", 9).id(4, 9054749552044697141L);
        entityBuilder6.property("atUserId", 9).id(7, 3997241604487299181L);
        entityBuilder6.property("editInfo", 9).id(5, 6394416513171301689L);
        entityBuilder6.property("photoModels", 9).id(8, 7554594144272155993L);
        entityBuilder6.property("blogBody", 9).id(9, 7646722221986802433L);
        entityBuilder6.property("blogTitle", 9).id(11, 7779746819586943807L);
        entityBuilder6.property("isLongBlog", 1).id(10, 5387396546654066831L).flags(4);
        entityBuilder6.property("commentRight", 5).id(12, 1047090312882645590L).flags(4);
        // The last two arguments repeat BlogLabelsEntity's id pair (7, ...).
        entityBuilder6.relation("blogLabels", 2, 1837711465480152024L, 7, 2794348149109153524L);
        entityBuilder6.entityDone();
        ModelBuilder.EntityBuilder entityBuilder7 = modelBuilder.entity("AdStatisticsEntity");
        entityBuilder7.id(8, 6970863198395314951L).lastPropertyId(3, 8031939587386671614L);
        entityBuilder7.flags(1);
        entityBuilder7.property("id", 6).id(1, 8276363386329065738L).flags(1);
        entityBuilder7.property("adId", 5).id(2, 6428273279841399136L).flags(4);
        entityBuilder7.property("updateTime", 6).id(3, 8031939587386671614L).flags(4);
        entityBuilder7.entityDone();
        ModelBuilder.EntityBuilder entityBuilder8 = modelBuilder.entity("FirstEntity");
        // Numbers 1, 3, 5 and 6 are used, and lastPropertyId follows isCN's 6. The relation below
        // draws its 5 from the relation series, not from these property numbers.
        entityBuilder8.id(13, 2566207284827477277L).lastPropertyId(6, 2431057449344300186L);
        entityBuilder8.flags(1);
        entityBuilder8.property("id", 6).id(1, 6153837007344119256L).flags(1);
        entityBuilder8.property("version", 6).id(3, 5349864786842204937L).flags(4);
        entityBuilder8.property("isCN", 1).id(6, 2431057449344300186L).flags(4);
        entityBuilder8.property("appLanguage", 9).id(5, 6262911488936018450L);
        // The last two arguments repeat SecondEntity's id pair (14, ...), which ties this block to
        // SecondEntity's block.
        entityBuilder8.relation("configBeanEntityToOne", 5, 6897259596454304772L, 14, 8355885662369116436L);
        entityBuilder8.entityDone();
        ModelBuilder.EntityBuilder entityBuilder9 = modelBuilder.entity("AnnouncementEntity");
        // Numbers 2 to 5 are used and 1 is not; the key holds 4, while lastPropertyId follows
        // closed's 5.
        entityBuilder9.id(19, 2703037633918743477L).lastPropertyId(5, 2559668069818409022L);
        entityBuilder9.flags(1);
        // The first property here is named "ids", not "id". It still takes the same flags(1) as the id
        // properties in the other blocks.
        entityBuilder9.property("ids", 6).id(4, 6176132052783113713L).flags(1);
        entityBuilder9.property("announcementCreateTime", 6).id(2, 1390524489722718498L).flags(4);
        entityBuilder9.property("groupChatId", 9).id(3, 6993024567170464867L);
        entityBuilder9.property("closed", 1).id(5, 2559668069818409022L).flags(4);
        entityBuilder9.entityDone();
        ModelBuilder.EntityBuilder entityBuilder10 = modelBuilder.entity("CountryRegionEntity");
        // The id property holds 4, while the property named key holds 8, the highest. So
        // lastPropertyId repeats key's pair, not the id property's, and 1, 5 and 7 are unused.
        entityBuilder10.id(9, 2401329904626929054L).lastPropertyId(8, 6408576236685499476L);
        entityBuilder10.flags(1);
        entityBuilder10.property("id", 6).id(4, 1286687470178116783L).flags(1);
        entityBuilder10.property("key", 9).id(8, 6408576236685499476L);
        entityBuilder10.property("nationName", 9).id(2, 6853029867241603924L);
        entityBuilder10.property("value", 9).id(6, 3400196217895225810L);
        entityBuilder10.property("isChecked", 1).id(3, 16596220620830339L).flags(4);
        entityBuilder10.entityDone();
        ModelBuilder.EntityBuilder entityBuilder11 = modelBuilder.entity("HostEntity");
        // Here id holds 2 and host holds 1, so lastPropertyId repeats id's pair even though id is
        // listed first.
        entityBuilder11.id(16, 2029404073014596585L).lastPropertyId(2, 582266087939026303L);
        entityBuilder11.flags(1);
        entityBuilder11.property("id", 6).id(2, 582266087939026303L).flags(1);
        entityBuilder11.property("host", 9).id(1, 854816827218501867L);
        entityBuilder11.entityDone();
        ModelBuilder.EntityBuilder entityBuilder12 = modelBuilder.entity("BlogLabelsEntity");
        // Numbers 1 to 10 run in listing order, so lastPropertyId follows isShowArrow's 10.
        entityBuilder12.id(7, 2794348149109153524L).lastPropertyId(10, 4375789305441270323L);
        entityBuilder12.flags(1);
        // In this block "entityID" carries flags(1). "id" is passed 9, like title and type, so the two
        // must not be swapped.
        entityBuilder12.property("entityID", 6).id(1, 7335728234683644998L).flags(1);
        entityBuilder12.property("id", 9).id(2, 1433869512610319380L);
        entityBuilder12.property("title", 9).id(3, 5810783535214002882L);
        entityBuilder12.property("type", 9).id(4, 8203800709788221538L);
        entityBuilder12.property("isSelected", 1).id(5, 4679085583091744148L).flags(4);
        entityBuilder12.property("isCanNotChange", 1).id(6, 1571521262361830373L).flags(4);
        entityBuilder12.property("ownerId", 5).id(7, 1588460249499070408L).flags(4);
        entityBuilder12.property("isShowSettle", 1).id(8, 298595902538026463L).flags(4);
        entityBuilder12.property("isShowClose", 1).id(9, 4583619300847969919L).flags(4);
        entityBuilder12.property("isShowArrow", 1).id(10, 4375789305441270323L).flags(4);
        entityBuilder12.entityDone();
        ModelBuilder.EntityBuilder entityBuilder13 = modelBuilder.entity("FbcoinEntity");
        entityBuilder13.id(5, 8640697364768776291L).lastPropertyId(2, 4906001313526015718L);
        entityBuilder13.flags(1);
        entityBuilder13.property("userId", 6).id(1, 2620780063287786416L).flags(129);
        entityBuilder13.property("is_show", 1).id(2, 4906001313526015718L).flags(4);
        entityBuilder13.entityDone();
        ModelBuilder.EntityBuilder entityBuilder14 = modelBuilder.entity("RequestUrlEntity");
        // The id property holds 4 and is listed first, while name and url hold 1 and 2 and 3 is
        // unused. RequestUrlEntityCursor's __id1 and __id2 locals match name's and url's numbers.
        entityBuilder14.id(6, 5510463910358499976L).lastPropertyId(4, 6001131395112075145L);
        entityBuilder14.flags(1);
        entityBuilder14.property("id", 6).id(4, 6001131395112075145L).flags(1);
        entityBuilder14.property("name", 9).id(1, 8968713658044258848L);
        entityBuilder14.property("url", 9).id(2, 9198876873031790641L);
        entityBuilder14.entityDone();
        // build() turns the collected blocks into the byte array that builder() passes to
        // BoxStoreBuilder.
        return modelBuilder.build();
    }
}
