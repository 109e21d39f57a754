/*
 * Holds eight fixed song tables as public String[][] instance fields, where each row is id, song
 * name, singer, song id and image path in that order. A constructor call picks one row by table
 * number and row index and copies four of its columns into private fields, which the getters then
 * return; nothing else in the class writes those fields. Separately, each ...Json method walks one
 * table, or the first four or six rows of zlSongs, and serialises the rows into a JSON array
 * string keyed id, songname, singer, songid and img. The constructor and the JSON methods share
 * only the tables, so the JSON output does not depend on which row the constructor picked.
 */
package app.music.catalog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The tables are instance fields with initialisers, so every new SongCatalog builds its own fresh
 * copy of all eight arrays before the constructor body runs. That is why the constructor can index
 * them, and it means a change made through one object's public array is not seen by any other
 * object.
 */
public class SongCatalog {

    // details of the song picked in the constructor
    private String songId;
    /**
     * Set only by the constructor through the private setters. Null when the constructor's table
     * argument was outside 0..7.
     */
    private String songName;
    /**
     * Column 2 of the chosen row, written once by setSinger in the constructor; it is null under
     * the same condition as songName.
     */
    private String singer;
    /**
     * Column 4 of the chosen row, a relative path such as images/tfb1.jpg for table 0. For tables
     * 1 and 2 every image cell is an empty string, so image ends up as "" rather than null for
     * those picks.
     */
    private String image;

    // each row: id, song name, singer, song id, image path

    public String[][] xgSongs = {
            {"xg01", "是你(2017湖南卫视跨年演唱会)", "TFBOYS", "729612e6777f0bd17c72cfc15c761562", "images/tfb1.jpg"},
            {"xg02", "Wild (Live)", "Troye Sivan", "e4e8b69f1801c3b2eca9bfe9eb4f0fc8", "images/tro1.jpg"},
            {"xg03", "Tired", "Alan Walker", "1e30fbcfc744e4535b30790dc72c93ef", "images/ala1.jpg"},
            {"xg04", "江湖", "许嵩", "0fa13ce73126189306d133324a8693bb", "images/xs1.jpg"},
            {"xg05", "底细(我是歌手)", "杨宗纬", "d4103c3cec1f69e15f69999c52af66f8", "images/yzw1.jpg"},
            {"xg06", "Beautiful Love", "蔡健雅", "729612e6777f0bd1787147083867bead", "images/cjy1.jpg"}
    };

    /**
     * Table 1 in the constructor's numbering, with 10 rows, so num must be 0..9. The ids are not
     * in sequence (ph08, ph09, ph10, ph15 ... ph04 ...), so the row index num decides which song
     * is picked, not the id column. The trailing comma after the last row is legal Java and adds
     * no row.
     */
    public String[][] phSongs = {
            {"ph08", "淘汰(央视星光璀璨中国巨星演唱会)", "陈奕迅", "07766ae9bd602cf328df613f6ada15ee", ""},
            {"ph09", "喜欢你(2015演唱会版)", "G.E.M.邓紫棋", "5068d86d9325afdbac1bf7d1f889d38f", ""},
            {"ph10", "传奇(央视2014综艺喜乐汇)", "王菲", "03b6cb6c0cc454dc638e89cb926d2fd9", ""},
            {"ph15", "画(中国好歌曲)", "赵雷", "6f82086f93ac565c5f3c5f308e1f76fd", ""},
            {"ph16", "我离孤单几公里", "华晨宇", "feb921190eb7fe5dee86ca5e3b6a448e", ""},
            {"ph17", "模特", "李荣浩", "2c0b8b533273530a8c532c3a4768240f", ""},
            {"ph04", "李白", "李荣浩", "2c0b8b533273530a541c14b967a8cd81", ""},
            {"ph18", "因你而在(央视中国音乐电视)", "林俊杰", "b252dcd49afa4217bbf52f30f5e9c7b7", ""},
            {"ph22", "威廉古堡", "周杰伦", "69687eebb54cf706f6cb830c9ec52e21", ""},
            {"ph23", "红豆(央视2014综艺喜乐汇)", "王菲", "03b6cb6c0cc454dc13522193a88218e0", ""},

    };

    /**
     * Table 2 with 83 rows, the largest table. Row index n holds id hy(n+1) in two-digit form, so
     * num 30 gives hy31. Every image cell is an empty string.
     */
    public String[][] hySongs = {
        {"hy01", "把殿上(豫剧)", "姚君", "600908000004152513", ""},
        {"hy02", "把你保(豫剧)", "姚君", "600908000004152509", ""},
        {"hy03", "伴着主公(豫剧)", "姚君", "600908000004152505", ""},
        {"hy04", "敌重我寡难交战(豫剧)", "姚君","600908000004152665", ""},
        {"hy05", "放在那里(豫剧)", "姚君", "600908000004152661", ""},
        {"hy06", "非解呀(豫剧)", "姚君", "600908000004152657", ""},
        {"hy07", "夫人离京门(豫剧)", "姚君", "600908000004152653", ""},
        {"hy08", "父王醒来父王醒来(评剧)", "刘爱华", "600908000004152869", ""},
        {"hy09", "管叫老儿见无常(豫剧)", "姚君", "600908000004152645", ""},
        {"hy10", "汉家之后(评剧)", "刘爱华", "600908000004152817", ""},
        {"hy11", "汉室的王位(豫剧)", "姚君", "600908000004152641", ""},
        {"hy12", "汉室尽此忠心(评剧)", "刘爱华", "600908000004152813", ""},
        {"hy13", "何以为(评剧)", "刘爱华", "600908000004152501", ""},
        {"hy14", "厚禄封王侯(豫剧)", "姚君", "600908000004152649", ""},
        {"hy15", "皇伯且把泪来收(豫剧)", "姚君", "600908000004152637", ""},
        {"hy16", "皇伯为我心操够(评剧)", "刘爱华", "600908000004152809", ""},
        {"hy17", "浑身颤双目(豫剧)", "姚君", "600908000004152633", ""},
        {"hy18", "吉星高照(豫剧)", "姚君", "600908000004152629", ""},
        {"hy19", "见忠臣(评剧)", "刘爱华", "600908000004152805", ""},
        {"hy20", "江山永保年丰(评剧)", "刘爱华", "600908000004152801", ""},
        {"hy21", "叫文武(豫剧)", "姚君", "600908000004152625", ""},
        {"hy22", "教场去者好走(豫剧)", "姚君", "600908000004152621", ""},
        {"hy23", "今日言厉句狠(豫剧)", "姚君", "600908000004152617", ""},
        {"hy24", "今夜出京奔南屯(评剧)", "刘爱华", "600908000004152497", ""},
        {"hy25", "精神振(评剧)", "刘爱华", "600908000004152797", ""},
        {"hy26", "九龙位(评剧)", "刘爱华", "600908000004152493", ""},
        {"hy27", "军威壮扶保汉朝(豫剧)", "姚君", "600908000004152613", ""},
        {"hy28", "看动静(评剧)", "刘爱华", "600908000004152793", ""},
        {"hy29", "可比不得那几番(豫剧)", "姚君", "600908000004152609", ""},
        {"hy30", "可叹令爱(评剧)", "刘爱华", "600908000004152789", ""},
        {"hy31", "口呆目又瞪(评剧)", "刘爱华", "600908000004152785", ""},
        {"hy32", "牢牢的防严(豫剧)", "姚君", "600908000004152605", ""},
        {"hy33", "老千岁不要失主张(豫剧)", "姚君", "600908000004152601", ""},
        {"hy34", "老千岁虎驾可安(豫剧)", "姚君", "600908000004152597", ""},
        {"hy35", "老爷(评剧)", "刘爱华", "600908000004152781", ""},
        {"hy36", "泪如涌珍珠断线(评剧)", "刘爱华", "600908000004152777", ""},
        {"hy37", "泪珠淋淋(评剧)", "刘爱华", "600908000004152773", ""},
        {"hy38", "离了长安之地(评剧)", "刘爱华", "600908000004152769", ""},
        {"hy39", "两厢待候了(豫剧)", "姚君", "600908000004152593", ""},
        {"hy40", "领人马又来作对(豫剧)", "姚君", "600908000004152589", ""},
        {"hy41", "鲁班面前把斧论(豫剧)", "姚君", "600908000004152585", ""},
        {"hy42", "落笔为证(豫剧)", "姚君", "600908000004152581", ""},
        {"hy43", "屡次遭危难(评剧)", "刘爱华", "600908000004152765", ""},
        {"hy44", "满腹里心事诉给谁(豫剧)", "姚君", "600908000004152577", ""},
        {"hy45", "慢走(评剧)", "刘爱华", "600908000004152761", ""},
        {"hy46", "面苍白气嘘不断(评剧)", "刘爱华", "600908000004152757", ""},
        {"hy47", "面带煞气(评剧)", "刘爱华", "600908000004152753", ""},
        {"hy48", "妙算无穷(豫剧)", "姚君", "600908000004152573", ""},
        {"hy49", "莫非(评剧)", "刘爱华", "600908000004152749", ""},
        {"hy50", "莫忘了(评剧)", "刘爱华", "600908000004152745", ""},
        {"hy51", "母亲面目灰(豫剧)", "姚君", "600908000004152569", ""},
        {"hy52", "拿叛臣刘钦(豫剧)", "姚君", "600908000004152565", ""},
        {"hy53", "哪里去找这女婴么(评剧)", "刘爱华", "600908000004152741", ""},
        {"hy54", "难得(评剧)", "刘爱华", "600908000004152737", ""},
        {"hy55", "你敢欺君(豫剧)", "姚君", "600908000004152561", ""},
        {"hy56", "你莫要心痛酸(豫剧)", "姚君", "600908000004152557", ""},
        {"hy57", "盼救兵望断了(豫剧)", "姚君", "600908000004152553", ""},
        {"hy58", "炮火不断(豫剧)", "姚君", "600908000004152549", ""},
        {"hy59", "岂能与咱善罢甘休(评剧)", "刘爱华", "600908000004152733", ""},
        {"hy60", "前去避风(评剧)", "刘爱华", "600908000004152729", ""},
        {"hy61", "前山失火退出山去(评剧)", "刘爱华", "600908000004152725", ""},
        {"hy62", "且把生死脑后推(豫剧)", "姚君", "600908000004152545", ""},
        {"hy63", "让你为君(评剧)", "刘爱华", "600908000004152721", ""},
        {"hy64", "人马穿梭如油滚(豫剧)", "姚君", "600908000004152541", ""},
        {"hy65", "如同箭穿一样(评剧)", "刘爱华", "600908000004152717", ""},
        {"hy66", "入冷宫(评剧)", "刘爱华", "600908000004152713", ""},
        {"hy67", "三六九日操练兵马(豫剧)", "姚君", "600908000004152537", ""},
        {"hy68", "三千人马(豫剧)", "姚君", "600908000004152533", ""},
        {"hy69", "山高路远(豫剧)", "姚君", "600908000004152529", ""},
        {"hy70", "山河乐哉逍遥(豫剧)", "姚君", "600908000004152525", ""},
        {"hy71", "善罢甘休(评剧)", "刘爱华", "600908000004152709", ""},
        {"hy72", "设摆刀枪(豫剧)", "姚君", "600908000004152521", ""},
        {"hy73", "神志不清昏迷不醒(评剧)", "刘爱华", "600908000004152705", ""},
        {"hy74", "生太子(评剧)", "刘爱华", "600908000004152701", ""},
        {"hy75", "生下刘门之后(评剧)", "刘爱华", "600908000004152697", ""},
        {"hy76", "生下小女(豫剧)", "姚君", "600908000004152517", ""},
        {"hy77", "圣明之誉(评剧)", "刘爱华", "600908000004152693", ""},
        {"hy78", "施礼相请(评剧)", "刘爱华", "600908000004152689", ""},
        {"hy79", "十五载枪刀不断(评剧)", "刘爱华", "600908000004152685", ""},
        {"hy80", "实言来讲(评剧)", "刘爱华", "600908000004152681", ""},
        {"hy81", "谁输谁赢(评剧)", "刘爱华", "600908000004152677", ""},
        {"hy82", "驷马难追(评剧)", "刘爱华", "600908000004152673", ""},
        {"hy83", "松棚美景(评剧)", "刘爱华", "600908000004152669", ""}


    };

    /**
     * Table 3 with 20 rows, ids zl01..zl20 in order. Besides zlSongsJson, zlTopFourJson and
     * zlTopSixJson read rows 0..3 and 0..5 from here by fixed index. If this table had fewer rows,
     * those methods would emit empty objects in place of the missing rows rather than fail,
     * because the lookup sits inside their try block.
     */
    public String[][] zlSongs = {
            {"zl01", "Secret", "Sound Of Maroon 5", "85284be6ee4d3763fa6070090833544b", "images/mar2.jpg"},
            {"zl02", "拜拜", "李荣浩", "2c0b8b533273530a132a3df15db866b4", "images/lrh2.jpg"},
            {"zl03", "口呆目又瞪(评剧)", "刘爱华", "600908000004152785", "images/xq1.jpg"},
            {"zl04", "The Lazy Song", "Sound Of Bruno Mars", "61eccbd3cb8bcf4458e4638638477313", "images/bru2.jpg"},
            {"zl05", "Believe", "Sound Of Justin Bieber", "9e6957f8fecaa964a67d5eee3c9cf850", "images/jus2.jpg"},
            {"zl06", "泪珠淋淋(评剧)", "刘爱华", "600908000004152773", "images/xq2.jpg"},
            {"zl07", "故乡(现场版)", "许巍", "8100c754fe5bb7bf555a639c2aa2089b", "images/xw2.jpg"},
            {"zl08", "后会无期(天天向上)", "G.E.M.邓紫棋", "382677a64d01d5767a87a1966b5d8b96", "images/dzq2.jpg"},
            {"zl09", "落笔为证(豫剧)", "姚君", "600908000004152581", "images/xq3.jpg"},
            {"zl10", "每天一点新(央视中国音乐电视)", "萧敬腾", "b252dcd49afa4217146b122c770e7303", "images/xjt2.jpg"},
            {"zl11", "咕叽咕叽(我是歌手第四季)", "徐佳莹", "729612e6777f0bd104324124593cf92e", "images/xjy2.jpg"},
            {"zl12", "母亲面目灰(豫剧)", "姚君", "600908000004152569", "images/xq4.jpg"},
            {"zl13", "背影", "张信哲", "615051c7e392e97c0539b5d118e3fd80", "images/zxz2.jpg"},
            {"zl14", "怎么办(央视中国音乐电视)", "范玮琪", "b252dcd49afa42176d7d2d10ad98c675", "images/fwq2.jpg"},
            {"zl15", "前去避风(评剧)", "刘爱华", "600908000004152729", "images/xq5.jpg"},
            {"zl16", "关忆北", "宋冬野", "b957432baaac42d861f29be946ef9f92", "images/sdy2.jpg"},
            {"zl17", "宠爱(快乐大本营)", "TFBOYS", "382677a64d01d5761ba91d0214c61c02", "images/tfb2.jpg"},
            {"zl18", "且把生死脑后推(豫剧)", "姚君", "600908000004152545", "images/xq6.jpg"},
            {"zl19", "山河乐哉逍遥(豫剧)", "姚君", "600908000004152525", "images/xq7.jpg"},
            {"zl20", "生太子(评剧)", "刘爱华", "600908000004152701", "images/xq8.jpg"}


    };

    /**
     * Table 4 with six rows, ids lx01..lx06 in order. The trailing comma and the blank lines
     * before the closing brace add no rows.
     */
    public String[][] lxSongs = {
            {"lx01", "海底", "鹿晗", "b5fd28affea577f39613941fdd6a217c", "images/lh5.jpg"},
            {"lx02", "Misery", "Sound Of Maroon 5", "85f08ed8a0c66c0948aeefa35d6f2f2f", "images/mar5.jpg"},
            {"lx03", "妈妈", "赵雷", "735ad96ff1cc0464132a3df15db866b4", "images/zl5.jpg"},
            {"lx04", "Superman", "Sound Of Taylor Swift", "d366a9e9ffe5029b5eee2fd388fc10ef", "images/tay5.jpg"},
            {"lx05", "不说", "李荣浩", "8d4d5dde06860aedf31df3ebfebe33f8", "images/lrh5.jpg"},
            {"lx06", "Moonshine", "Sound Of Bruno Mars", "61eccbd3cb8bcf44b27d5e95d802749c", "images/bru5.jpg"},


    };

    /**
     * Table 5 with 16 rows (gd01..gd16), so num runs 0..15. The same song id can appear in more
     * than one table: row 11 here and row 5 of phSongs carry the same id. A song id alone
     * therefore does not tell which table a row came from.
     */
    public String[][] gdSongs = {
            {"gd01", "喝茶去(现场版)", "许巍", "8100c754fe5bb7bf7101668c7536bd97", "images/xw2.jpg"},
            {"gd02", "Fall", "Sound Of Justin Bieber", "9e6957f8fecaa964978b178cba6c5ac0", "images/jus2.jpg"},
            {"gd03", "喜欢你(跨年演唱会)","G.E.M.邓紫棋", "382677a64d01d576658f13687d5f7d6f", "images/dzq2.jpg"},
            {"gd04", "Happier", "Ed Sheeran", "8d4d5dde06860aedbab28f8b619a575f", "images/ed2.jpg"},
            {"gd05", "再说抱歉","王菲", "122e8485dcbf22b27df4a29eeebe2e3c", "images/wf2.jpg"},
            {"gd06", "Tryin Ta Win", "Eminem", "50f2687a3e334126bbd48a6350d7d870", "images/emi2.jpg"},
            {"gd07", "跟我走好吗", "陈奕迅", "10c63312c706c113eff4274b42fb4306", "images/cyx2.jpg"},
            {"gd08", "Gravity", "Coldplay", "e0d1a7866247c7d6507beceebed3caa9", "images/col2.jpg"},
            {"gd09", "红尘客栈(央视中国音乐电视)", "周杰伦", "b252dcd49afa421750cee5fa26d31ef0", "images/zjl2.jpg"},
            {"gd10", "因你而在(百变大咖秀)", "林俊杰", "973f466b29e57167b33d13e5ebc3ee74", "images/ljj2.jpg"},
            {"gd11", "Valerie", "Sound Of Bruno Mars", "61eccbd3cb8bcf44bab1d7f2ba90410d", "images/bru2.jpg"},
            {"gd12", "模特", "李荣浩", "2c0b8b533273530a8c532c3a4768240f", "images/lrh2.jpg"},
            {"gd13", "我的滑板鞋2016", "华晨宇", "feb921190eb7fe5d4bf00027137592cf", "images/hcy2.jpg"},
            {"gd14", "理想(歌手)", "赵雷", "963a91e2da55d8ece84c598075f47852", "images/zl2.jpg"},
            {"gd15", "Stutter", "Sound Of Maroon 5", "85f08ed8a0c66c0928d680e630373c21", "images/mar2.jpg"},
            {"gd16", "无所谓", "蔡健雅", "bd4075f92a221a756d1b91f63c288002", "images/cjy2.jpg"},

    };

    /**
     * Table 6 with six rows, tj01..tj06, so num must be 0..5.
     */
    public String[][] tjSongs = {
            {"tj01", "李白", "李荣浩", "2c0b8b533273530a541c14b967a8cd81", "images/lrh1.jpg"},
            {"tj02", "Young Girls", "Sound Of Bruno Mars", "61eccbd3cb8bcf444e52b4267ed85a20", "images/bru1.jpg"},
            {"tj03", "江南(央视星光璀璨中国巨星演唱会)", "林俊杰", "07766ae9bd602cf3228b2d9e9f1fb70f", "images/ljj1.jpg"},
            {"tj04", "威廉古堡", "周杰伦", "69687eebb54cf706f6cb830c9ec52e21", "images/zjl1.jpg"},
            {"tj05", "诺言", "鹿晗", "b5fd28affea577f36b20acbc303bce0a", "images/lh1.jpg"},
            {"tj06", "阿飞的小蝴蝶(央视星光璀璨新民歌演唱会)", "萧敬腾", "07766ae9bd602cf3098659bd7a956e32", "images/xjt1.jpg"},

    };

    /**
     * Table 7, the highest table number the constructor accepts. It has 30 rows, cl01..cl30, so
     * num must be 0..29.
     */
    public String[][] clSongs = {
            {"cl01", "阿飞的小蝴蝶(央视中国音乐电视)", "萧敬腾", "b252dcd49afa4217e96cc266155182dd", "images/xjt4.jpg"},
            {"cl02", "没有人知的故事", "张信哲", "615051c7e392e97c72b31de029f6f83b", "images/zxz4.jpg"},
            {"cl03", "浪费(我是歌手第四季)", "徐佳莹", "729612e6777f0bd11dcb21ad06ba0690", "images/xjy4.jpg"},
            {"cl04", "弹起来(快乐大本营)", "范玮琪", "d4103c3cec1f69e15db9e2fb0a395d23", "images/fwq4.jpg"},
            {"cl05", "郭源潮", "宋冬野", "472f0741ed559ea9eef1f99540326214", "images/sdy4.jpg"},
            {"cl06", "小精灵(湖南卫视中秋之夜)", "TFBOYS", "d4103c3cec1f69e17ea345872e6ce0a2", "images/tfb4.jpg"},
            {"cl07", "在希望的田野上(恒大音乐节)", "朴树", "3ce8dd8625806ffa0e9e7a47aabd3126", "images/ps4.jpg"},
            {"cl08", "Fools (Filous Remix)", "Troye Sivan", "e4e8b69f1801c3b26072fedc076b1d9c", "images/tro4.jpg"},
            {"cl09", "Spectre", "Alan Walker", "14a82d43b21267c49359ab7ee9414e42", "images/ala4.jpg"},
            {"cl10", "尚好的青春(央视中国音乐电视)", "孙燕姿", "b252dcd49afa42175287acab8f56ebe6", "images/syz4.jpg"},
            {"cl11", "今年勇", "许嵩", "15219101b5fd8c7feff4274b42fb4306", "images/xs4.jpg"},
            {"cl12", "对爱渴望(快乐大本营)", "杨宗纬", "d4103c3cec1f69e193560dad24543a56", "images/yzw4.jpg"},
            {"cl13", "红色高跟鞋(2016天天向上)", "蔡健雅", "d4103c3cec1f69e12d0bfc929a5807c8", "images/cjy4.jpg"},
            {"cl14", "小鱼的理想", "许巍", "0448038d667c9fb71eb11b0a0ba65ef9", "images/xw4.jpg"},
            {"cl15", "Stuck In The Moment", "Sound Of Justin Bieber", "9e6957f8fecaa964638e89cb926d2fd9", "images/jus4.jpg"},
            {"cl16", "泡沫(我是歌手)", "G.E.M.邓紫棋", "d4103c3cec1f69e138f3b4fd154ca414", "images/dzq4.jpg"},
            {"cl17", "Save Myself", "Ed Sheeran", "8d4d5dde06860aed2e1f7c0185e0852f", "images/ed4.jpg"},
            {"cl18", "天空(央视星光璀璨中国巨星演唱会)", "王菲", "07766ae9bd602cf3495c1a77e7bf1931", "images/wf4.jpg"},
            {"cl19", "Trapped", "Eminem", "e8a4434ed18ddbd80004ddc431a56873", "images/emi4.jpg"},
            {"cl20", "好久不见(快乐大本营)", "陈奕迅", "973f466b29e5716785cc60666be9ca52", "images/cyx4.jpg"},
            {"cl21", "Sleeping Sun", "Coldplay", "e0d1a7866247c7d6779a12df5453a3e4", "images/col4.jpg"},
            {"cl22", "比较大的大提琴(央视中国音乐电视)", "周杰伦", "b252dcd49afa4217be0271ba66ea56c2", "images/zjl4.jpg"},
            {"cl23", "那些你很冒险的梦(快乐大本营)", "林俊杰", "d4103c3cec1f69e1b0f8eba1592a41e0", "images/ljj4.jpg"},
            {"cl24", "Who Is", "Sound Of Bruno Mars", "61eccbd3cb8bcf44e4b3179db5b30106", "images/bru4.jpg"},
            {"cl25", "李白(天天向上)", "李荣浩", "d4103c3cec1f69e1bbf52f30f5e9c7b7", "images/lrh4.jpg"},
            {"cl26", "White Christmas", "Sound Of Taylor Swift", "d366a9e9ffe5029be6bfaf9f57b28742", "images/tay4.jpg"},
            {"cl27", "造物者(湖南卫视中秋之夜)", "华晨宇", "d4103c3cec1f69e1c079dbb3e3c7a81f", "images/hcy4.jpg"},
            {"cl28", "月亮粑粑(歌手)", "赵雷", "963a91e2da55d8ecbb294487bf878679", "images/zl4.jpg"},
            {"cl29", "Wake Up Call", "Sound Of Maroon 5", "85f08ed8a0c66c0952caaf6f0796b671", "images/mar4.jpg"},
            {"cl30", "微白城市", "鹿晗", "b5fd28affea577f3753ea20adaa29616", "images/lh4.jpg"}
    };

    /**
     * Picks row num from table number table and copies that row's song id, image, singer
     * and song name into the fields. num is not range-checked: it must be 0 up to the table length
     * minus 1, e.g. 0..5 for table 4 (lxSongs has 6 rows) or 0..82 for table 2. Any other value
     * throws ArrayIndexOutOfBoundsException while the object is being built.
     */
    public SongCatalog(int table, int num) {
        /*
         xg = 0
         ph = 1
         hy = 2
         zl = 3
         lx = 4
         gd = 5
         tj = 6
         cl = 7
*/

        if (table < 0 || table > 7)
            num = 0;
        // A table outside 0..7 falls through to default, which leaves all four fields null, so
        // the getters return null for such an object rather than throwing.
        switch (table) {
            // Each case reads columns 3, 4, 2 and 1 of the same row. Column 0, the row id, is
            // never copied, so the object cannot report which id it came from. The order of the
            // four setter calls does not matter because each one writes a different field.
            // Example: table 0 with num 2 sets songName to "Tired" and image to images/ala1.jpg.
            case 0:
                setSongId(xgSongs[num][3]);
                setImage(xgSongs[num][4]);
                setSinger(xgSongs[num][2]);
                setSongName(xgSongs[num][1]);
                // Without this break, control would fall into case 1 and overwrite all four fields
                // from row num of phSongs, or throw if num is 10 or more.
                break;
            case 1:
                setSongId(phSongs[num][3]);
                setImage(phSongs[num][4]);
                setSinger(phSongs[num][2]);
                setSongName(phSongs[num][1]);
                break;
            // Table 2 is the only table where a num from 30 to 82 is valid, since every other
            // table has at most 30 rows.
            case 2:
                setSongId(hySongs[num][3]);
                setImage(hySongs[num][4]);
                setSinger(hySongs[num][2]);
                setSongName(hySongs[num][1]);
                break;
            // Example: table 3 with num 2 yields the same song id as table 2 with num 30, but its
            // image is images/xq1.jpg instead of an empty string, because each table keeps its own
            // image column.
            case 3:
                setSongId(zlSongs[num][3]);
                setImage(zlSongs[num][4]);
                setSinger(zlSongs[num][2]);
                setSongName(zlSongs[num][1]);
                break;
            case 4:
                setSongId(lxSongs[num][3]);
                setImage(lxSongs[num][4]);
                setSinger(lxSongs[num][2]);
                setSongName(lxSongs[num][1]);
                break;
            case 5:
                setSongId(gdSongs[num][3]);
                setImage(gdSongs[num][4]);
                setSinger(gdSongs[num][2]);
                setSongName(gdSongs[num][1]);
                break;
            case 6:
                setSongId(tjSongs[num][3]);
                setImage(tjSongs[num][4]);
                setSinger(tjSongs[num][2]);
                setSongName(tjSongs[num][1]);
                break;
            case 7:
                setSongId(clSongs[num][3]);
                setImage(clSongs[num][4]);
                setSinger(clSongs[num][2]);
                setSongName(clSongs[num][1]);
                break;
            default:
                break;
        }
    }

    /**
     * Private and called only from the constructor, so songId cannot change once construction
     * ends; the same holds for the other three setters.
     */
    private void setSongId(String songId) {
        this.songId = songId;
    }

    /**
     * Stores column 1 of the chosen row; there is no check for null or empty input.
     */
    private void setSongName(String songName) {
        this.songName = songName;
    }

    /**
     * Stores column 2 of the chosen row.
     */
    private void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * Stores column 4 of the chosen row, which may be an empty string for tables 1 and 2.
     */
    private void setImage(String image) {
        this.image = image;
    }

    /**
     * Builds a new JSONArray on each call, with one JSONObject per row in table order, and returns
     * its compact string form. Nothing is cached, so any change made to the public xgSongs array
     * shows up in the next call. For the six rows this gives a six-element array whose first
     * element has id xg01.
     */
    public String xgSongsJson() {
        JSONArray data = new JSONArray();
        for (int i = 0; i < xgSongs.length; i++) {
            JSONObject object = new JSONObject();
            // If any lookup or put inside this block throws, for example a row with fewer than
            // five columns, the exception is dropped. The partly filled object is still appended
            // below, so the array gets one element per row either way.
            try {
                object.put("id", xgSongs[i][0]);
                object.put("songname", xgSongs[i][1]);
                object.put("singer", xgSongs[i][2]);
                object.put("songid", xgSongs[i][3]);
                object.put("img", xgSongs[i][4]);
            } catch (Exception ignored) {
            }
            data.put(object);
        }
        return data.toString();
    }

    /**
     * Same row format as xgSongsJson over the 10 rows of phSongs; every img value in the output is
     * an empty string.
     */
    public String phSongsJson() {
        JSONArray data = new JSONArray();
        for (int i = 0; i < phSongs.length; i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", phSongs[i][0]);
                object.put("songname", phSongs[i][1]);
                object.put("singer", phSongs[i][2]);
                object.put("songid", phSongs[i][3]);
                object.put("img", phSongs[i][4]);
            } catch (Exception ignored) {
            }
            data.put(object);
        }
        return data.toString();
    }

    /**
     * Produces the largest output, 83 objects. Every img value is an empty string, and songid is
     * emitted as a JSON string, not a number, because put receives a String.
     */
    public String hySongsJson() {
        JSONArray data = new JSONArray();
        for (int i = 0; i < hySongs.length; i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", hySongs[i][0]);
                object.put("songname", hySongs[i][1]);
                object.put("singer", hySongs[i][2]);
                object.put("songid", hySongs[i][3]);
                object.put("img", hySongs[i][4]);
            } catch (Exception ignored) {
            }
            data.put(object);
        }
        return data.toString();
    }

    /**
     * Serialises all 20 rows of zlSongs. zlTopFourJson and zlTopSixJson give prefixes of this same
     * array.
     */
    public String zlSongsJson() {
        JSONArray data = new JSONArray();
        for (int i = 0; i < zlSongs.length; i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", zlSongs[i][0]);
                object.put("songname", zlSongs[i][1]);
                object.put("singer", zlSongs[i][2]);
                object.put("songid", zlSongs[i][3]);
                object.put("img", zlSongs[i][4]);
            } catch (Exception ignored) {
            }
            data.put(object);
        }
        return data.toString();
    }

    /**
     * The loop bound is the literal 4 rather than zlSongs.length, so the result is rows 0..3
     * (zl01..zl04). If zlSongs had fewer than four rows, the out-of-range lookup would be caught
     * inside the try and an empty object appended instead, so the result always has four elements.
     */
    public String zlTopFourJson() {
        JSONArray data = new JSONArray();
        for (int i = 0; i < 4; i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", zlSongs[i][0]);
                object.put("songname", zlSongs[i][1]);
                object.put("singer", zlSongs[i][2]);
                object.put("songid", zlSongs[i][3]);
                object.put("img", zlSongs[i][4]);
            } catch (Exception ignored) {
            }
            data.put(object);
        }
        return data.toString();
    }

    /**
     * Serialises all six rows of lxSongs in order, lx01 first.
     */
    public String lxSongsJson() {
        JSONArray data = new JSONArray();
        for (int i = 0; i < lxSongs.length; i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", lxSongs[i][0]);
                object.put("songname", lxSongs[i][1]);
                object.put("singer", lxSongs[i][2]);
                object.put("songid", lxSongs[i][3]);
                object.put("img", lxSongs[i][4]);
            } catch (Exception ignored) {
            }
            data.put(object);
        }
        return data.toString();
    }

    /**
     * Serialises all 16 rows of gdSongs in order.
     */
    public String gdSongsJson() {
        JSONArray data = new JSONArray();
        for (int i = 0; i < gdSongs.length; i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", gdSongs[i][0]);
                object.put("songname", gdSongs[i][1]);
                object.put("singer", gdSongs[i][2]);
                object.put("songid", gdSongs[i][3]);
                object.put("img", gdSongs[i][4]);
            } catch (Exception ignored) {
            }
            data.put(object);
        }
        return data.toString();
    }


    /**
     * Like zlTopFourJson but with the literal bound 6, so it returns rows 0..5 (zl01..zl06). Its
     * first four elements match zlTopFourJson's output.
     */
    public String zlTopSixJson() {
            JSONArray data = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put("id", zlSongs[i][0]);
                    object.put("songname", zlSongs[i][1]);
                    object.put("singer", zlSongs[i][2]);
                    object.put("songid", zlSongs[i][3]);
                    object.put("img", zlSongs[i][4]);
                } catch (Exception ignored) {
                }
                data.put(object);
        }
        return data.toString();
    }

    /**
     * Serialises all 30 rows of clSongs, the largest table that has images in every row.
     */
    public String clSongsJson() {
        JSONArray data = new JSONArray();
        for (int i = 0; i < clSongs.length; i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", clSongs[i][0]);
                object.put("songname", clSongs[i][1]);
                object.put("singer", clSongs[i][2]);
                object.put("songid", clSongs[i][3]);
                object.put("img", clSongs[i][4]);
            } catch (Exception ignored) {
            }
            data.put(object);
        }
        return data.toString();
    }

    /**
     * Null when the constructor got a table outside 0..7. Otherwise it holds column 3 of the
     * chosen row.
     */
    public String getSongId() {
        return songId;
    }

    /**
     * Returns column 1 of the chosen row. Example: table 0 with num 1 gives "Wild (Live)".
     */
    public String getSongName() {
        return songName;
    }

    /**
     * Returns column 2 of the chosen row, or null when the table number was outside 0..7.
     */
    public String getSinger() {
        return singer;
    }

    /**
     * Can return "" for tables 1 and 2 and null for a table outside 0..7, so a caller that tests
     * only for null can still get an empty path.
     */
    public String getImage() {
        return image;
    }

}
