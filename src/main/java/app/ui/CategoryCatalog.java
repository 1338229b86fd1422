/*
 * Turns a list of remote BrowseCategory objects into drawer entries for the UI. buildCategories
 * drops repeated ids, then looks each category up in the built-in defaultCategories table. The
 * lookup compares strings that normalize has reduced to lowercase letters and digits. Each
 * category is then wrapped either in a copy of the matched entry or in a generated one. An empty
 * remote list gets the built-in table itself instead. INSTANCE is the only object created here,
 * and both methods are static.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CategoryCatalog {
    public static final CategoryCatalog INSTANCE = new CategoryCatalog();

    /**
     * Built-in entries, each given five strings in the order the six-argument call below uses:
     * key, display name, eyebrow, headline, genre. The genre string is a second spelling that a
     * remote name may match. For crime it uses a hamza form that normalize does not fold into the
     * name's spelling, and for biography it is a loanword.
     */
    public static final List<DrawerFeature> defaultCategories = g4.f_2.J(new DrawerFeature[]{new DrawerFeature("mystery", "معمایی", "معما، پشت هر قاب", "داستان‌هایی که رهایت نمی‌کنند", "معمایی"), new DrawerFeature("action", "اکشن", "هیجان، بی‌وقفه", "یک لحظه هم چشم برنداز", "اکشن"), new DrawerFeature("comedy", "کمدی", "وقتِ خندیدن است", "داستان‌هایی برای یک حال خوب", "کمدی"), new DrawerFeature("animation", "انیمیشن", "خیال، رنگ می‌گیرد", "دنیاهایی فراتر از تصور", "انیمیشن"), new DrawerFeature("kids", "کودک", "کوچولوها، قهرمان می‌شوند", "یک دنیا قصه و شگفتی", "کودک"), new DrawerFeature("family", "خانوادگی", "کنار هم، دیدنی‌تر است", "قصه‌هایی برای همهٔ خانواده", "خانوادگی"), new DrawerFeature("drama", "درام", "زندگی، از نزدیک", "قصه‌هایی که با تو می‌مانند", "درام"), new DrawerFeature("crime", "جنایی", "هر سرنخ، یک داستان", "حقیقت را دنبال کن", "جنائی"), new DrawerFeature("thriller", "هیجان‌انگیز", "نفس‌ها در سینه حبس", "تعلیق تا آخرین لحظه", "هیجان انگیز"), new DrawerFeature("horror", "ترسناک", "پشتِ تاریکی چه خبر است؟", "اگر جرئتش را داری، تماشا کن", "ترسناک"), new DrawerFeature("romance", "عاشقانه", "وقتی دل، قصه می‌گوید", "عشق، از قاب بیرون می‌زند", "عاشقانه"), new DrawerFeature("science-fiction", "علمی تخیلی", "آینده، همین نزدیکی است", "سفر به آن‌سوی ممکن‌ها", "علمی تخیلی"), new DrawerFeature("adventure", "ماجراجویی", "راه‌های نرفته منتظرند", "همراه یک سفر تازه شو", "ماجراجویی"), new DrawerFeature("fantasy", "فانتزی", "جادو، پشتِ این در است", "به دنیای خیال قدم بگذار", "فانتزی"), new DrawerFeature("documentary", "مستند", "واقعیت، شگفت‌انگیز است", "دنیا را از نو کشف کن", "مستند"), new DrawerFeature("biography", "زندگی‌نامه", "یک زندگی، هزار داستان", "آدم‌هایی که ماندگار شدند", "بیوگرافی"), new DrawerFeature("history", "تاریخی", "گذشته، زنده می‌شود", "سفری به روزگاران دور", "تاریخی"), new DrawerFeature("war", "جنگی", "در دلِ روزهای سخت", "روایت‌هایی از شجاعت و امید", "جنگی"), new DrawerFeature("social", "اجتماعی", "قصه‌های همین حوالی", "آدم‌ها، زندگی‌ها، انتخاب‌ها", "اجتماعی"), new DrawerFeature("western", "وسترن", "غروب، در غرب وحشی", "قصه‌هایی به وسعتِ دشت", "وسترن"), new DrawerFeature("music", "موسیقی", "هر نت، یک قصه", "داستان‌ها را با دل بشنو", "موسیقی"), new DrawerFeature("sport", "ورزشی", "تا آخرین ثانیه بجنگ", "رویاهایی فراتر از پیروزی", "ورزشی"), new DrawerFeature("reality-show", "رئالیتی شو", "زندگی، بی‌پرده", "لحظه‌هایی دور از پیش‌بینی", "رئالیتی شو"), new DrawerFeature("mini-series", "مینی‌سریال", "کوتاه، اما ماندگار", "یک قصهٔ کامل، چند قسمت", "مینی سریال")});

    // Maps each distinct remote category to a curated entry (or a generic one); mystery entries go last.
    public static List<DrawerFeature> buildCategories(List remoteCategories) {
        e4.c_2.i(remoteCategories, "categories");
        // An empty input returns the shared defaultCategories list itself, not a new list.
        if (remoteCategories.isEmpty()) {
            return defaultCategories;
        }
        // Deduplicates by id, keeping the first occurrence and its position; a later category with
        // the same id is dropped even if its names differ.
        HashSet seenIds = new HashSet();
        ArrayList categories = new ArrayList();
        for (Object next : remoteCategories) {
            if (seenIds.add(((BrowseCategory) next).id)) {
                categories.add(next);
            }
        }
        ArrayList drawerCategories = new ArrayList(d4.j_2.g0(categories, 10));
        for (BrowseCategory cat : (ArrayList<BrowseCategory>) categories) {
            Object match = null;
            // Linear search of the table in its declared order; the first entry that passes any of
            // the three tests wins, so of two plausible entries the earlier one is chosen.
            Iterator it = defaultCategories.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object candidate = it.next();
                DrawerFeature drawerFeature = (DrawerFeature) candidate;
                // Three tests after normalize: the entry key against the remote english name, then
                // the entry's display name and its genre spelling against the remote name. For
                // example, english "Science Fiction" becomes "sciencefiction", the same as key
                // "science-fiction". Both remote names must be non-null because normalize
                // dereferences its argument.
                if (e4.c_2.b(normalize(drawerFeature.key), normalize(cat.english)) || e4.c_2.b(normalize(drawerFeature.name), normalize(cat.name)) || e4.c_2.b(normalize(drawerFeature.genre), normalize(cat.name))) {
                    match = candidate;
                    break;
                }
            }
            DrawerFeature curated = (DrawerFeature) match;
            // A match keeps the curated key, eyebrow, headline and genre but shows the remote
            // name. Otherwise the key becomes "category-" plus the id (id 42 gives "category-42")
            // and the eyebrow is built from the remote name. Both variants carry the
            // BrowseCategory as the sixth argument.
            DrawerFeature fallback = curated != null ? new DrawerFeature(curated.key, cat.name, curated.eyebrow, curated.headline, curated.genre, cat) : new DrawerFeature("category-" + cat.id, cat.name, "دنیای " + cat.name, "یک حال‌وهوای تازه برای تماشا", cat.name, cat);
            drawerCategories.add(fallback);
        }
        // Two passes split the entries on key "mystery", and each pass keeps the order from the
        // loop above. Only a curated match can have that key, since generated keys start with
        // "category-".
        ArrayList mysteryCategories = new ArrayList();
        for (Object element : drawerCategories) {
            if (e4.c_2.b(((DrawerFeature) element).key, "mystery")) {
                mysteryCategories.add(element);
            }
        }
        ArrayList otherCategories = new ArrayList();
        for (Object element : drawerCategories) {
            if (!e4.c_2.b(((DrawerFeature) element).key, "mystery")) {
                otherCategories.add(element);
            }
        }
        return d4.m_2.x0(otherCategories, mysteryCategories);
    }

    /**
     * Produces the comparison form of a name: lowercase in the root locale, two Arabic letters
     * replaced, then every char that is not a letter or digit dropped.
     */
    public static String normalize(String value) {
        String francoLower = value.toLowerCase(Locale.ROOT);
        e4.c_2.h(francoLower, "toLowerCase(...)");
        // Arabic yeh and kaf are unified with their Persian forms.
        String str = v4.l_2.y0(v4.l_2.y0(francoLower, '\u064a', '\u06cc'), '\u0643', '\u06a9');
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = str.length();
        while (i < length) {
            char c = str.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
            i++;
        }
        String result = sb.toString();
        e4.c_2.h(result, "toString(...)");
        return result;
    }
}
