/*
 * Holds a fixed catalogue of app languages, each pairing a Locale with a flag and onboarding
 * texts, and maps an outside locale to one catalogue entry. All three resolvers follow the same
 * path: they turn the input into a Locale, scan the supported list from the front with
 * isLanguageMatch, and fall back to EnUs when nothing matches. forLanguageTag starts from a raw
 * tag and forPerson from the tag stored on a Person. forDefaultLocale starts from the app's own
 * locale list, then the system list, then the JVM default. The only shared state is the
 * companion's immutable list, and its order decides ties.
 */
package com.calralia.casestatus.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.calralia.casestatus.models.Person
import java.util.Locale

/**
 * One selectable app language: the Locale used for matching plus its onboarding texts, already
 * written in that language. Every lookup below compares locale.language (and, for Chinese, whether
 * the script is Traditional), so other region and script subtags are ignored. Being a data class, equality compares every field, texts
 * included, not just the locale.
 */
data class CaseStatusLocale(
    val locale: Locale,
    val emojiFlag: String,
    val welcomeText: String,
    val continueInLanguageText: String,
    val explainerTitle: String = "",
    val explainerBody: String = "",
    val explainerContinue: String = "",
) {
    /**
     * Everything in here is built once, when the companion is first touched, and is then shared by
     * every caller. None of the resolvers creates a new CaseStatusLocale: each returns either an
     * element of supported or EnUs. Results can therefore be compared by reference as well as by
     * data-class equality. All the resolvers are called on the type itself, for example
     * CaseStatusLocale.forPerson(person), so no instance is needed to look a language up.
     */
    companion object {
        /**
         * Serves two roles: it is the first member of supported, and it is the fallback returned
         * when no entry matches. Because the same object fills both roles, an English tag such as
         * en-GB matches this entry by language and returns exactly the instance a miss would
         * return. A caller therefore cannot tell a real English match from a failed lookup by the
         * result alone. It must stay declared above supported, because properties initialise in
         * the order they are written and the list reads this one while it is being built.
         */
        val EnUs = CaseStatusLocale(
            Locale.forLanguageTag("en-US"),
            "🇺🇸",
            "Welcome to Case Status.\nSelect your language below.",
            "Continue in English",
            explainerTitle = "Translating in Case Status",
            explainerBody = "Anytime you see the icon above, you can tap it to translate text into your selected language",
            explainerContinue = "Continue"
        )

        /**
         * Lookups scan this list front to back and take the first entry whose language matches, so
         * list order is the only tie-break. zh-CN and zh-TW both have language "zh"; Traditional
         * tags (zh-TW, zh-HK, zh-MO, zh-Hant) resolve to the zh-TW entry and every other zh tag to
         * the zh-CN entry. Flags are not unique (es, eu, ca and gl share one), so a flag cannot
         * identify an entry. Every entry sets all three explainer texts, so the parameter defaults
         * never apply here.
         */
        val supported: List<CaseStatusLocale> = listOf(
            EnUs,
            CaseStatusLocale(
                Locale.forLanguageTag("es"),
                "🇪🇸",
                "Bienvenido a Case Status.\nSeleccione su idioma a continuación.",
                "Continuar en español",
                explainerTitle = "Traducción en Case Status",
                explainerBody = "Cada vez que vea el icono arriba, puede tocarlo para traducir el texto a su idioma seleccionado",
                explainerContinue = "Continuar"
            ),
            CaseStatusLocale(
                Locale.forLanguageTag("de"),
                "🇩🇪",
                "Willkommen bei Case Status.\nWählen Sie unten Ihre Sprache aus.",
                "Weiter auf Deutsch",
                explainerTitle = "Übersetzung im Case Status",
                explainerBody = "Jedes Mal, wenn Sie das Symbol oben sehen, können Sie darauf tippen, um den Text in Ihre ausgewählte Sprache zu übersetzen",
                explainerContinue = "Weiter"
            ),
            CaseStatusLocale(
                Locale.forLanguageTag("fr"),
                "🇫🇷",
                "Bienvenue sur Case Status.\nSélectionnez votre langue ci-dessous.",
                "Continuer en français",
                explainerTitle = "Traduction dans Case Status",
                explainerBody = "Chaque fois que vous voyez l'icône ci-dessus, vous pouvez appuyer dessus pour traduire le texte dans votre langue sélectionnée",
                explainerContinue = "Continuer"
            ),
            CaseStatusLocale(
                Locale.forLanguageTag("ja"),
                "🇯🇵",
                "Case Status へようこそ。\n以下から言語を選択してください。",
                "日本語で続ける",
                explainerTitle = "Case Status での翻訳",
                explainerBody = "上記のアイコンが表示されたら、タップして選択した言語にテキストを翻訳できます",
                explainerContinue = "続ける"
            ),
            CaseStatusLocale(Locale.forLanguageTag("af"), "🇿🇦",
                "Welkom by Case Status.\nKies jou taal hieronder.",
                "Gaan voort in Afrikaans",
                explainerTitle = "Vertaling in Case Status",
                explainerBody = "Elke keer as jy die ikoon hierbo sien, kan jy daarop tik om teks in jou geselekteerde taal te vertaal",
                explainerContinue = "Gaan voort"
            ),
            CaseStatusLocale(Locale.forLanguageTag("sq"), "🇦🇱",
                "Mirë se vini te Case Status.\nZgjidhni gjuhën tuaj më poshtë.",
                "Vazhdoni në Shqip",
                explainerTitle = "Përkthimi në Case Status",
                explainerBody = "Sa herë që shihni ikonën më sipër, mund të trokitni mbi të për të përkthyer tekstin në gjuhën tuaj të zgjedhur",
                explainerContinue = "Vazhdoni"
            ),
            CaseStatusLocale(Locale.forLanguageTag("am"), "🇪🇹",
                "እንኳን ወደ Case Status በደህና መጡ።\nከዚህ በታች ያለዎትን ቋንቋ ይምረጡ።",
                "በአማርኛ ይቀጥሉ",
                explainerTitle = "በ Case Status ውስጥ ትርጉም",
                explainerBody = "ከላይ ካለው አዶ ምልክት እንደምታዩት ጊዜ ሁሉ፣ የተመረጡትን ቋንቋ በመጠቀም ጽሑፎችን ለመተርጎም መንካት ይችላሉ",
                explainerContinue = "ይቀጥሉ"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ar"), "🇸🇦",
                "مرحباً بك في Case Status.\nحدد لغتك أدناه.",
                "استمر بالعربية",
                explainerTitle = "الترجمة في Case Status",
                explainerBody = "في كل مرة ترى فيها الرمز أعلاه، يمكنك النقر عليه لترجمة النص إلى لغتك المحددة",
                explainerContinue = "استمر"
            ),
            CaseStatusLocale(Locale.forLanguageTag("hy"), "🇦🇲",
                "Բարի գալուստ Case Status-ում:\nԸնտրեք Ձեր լեզուն ստորև:",
                "Շարունակել հայերեն",
                explainerTitle = "Թարգմանություն Case Status-ում",
                explainerBody = "Երբ տեսնեք վերևի նշանը, կարող եք սեղմել այն՝ տեքստը Ձեր ընտրած լեզվով թարգմանելու համար",
                explainerContinue = "Շարունակել"
            ),
            CaseStatusLocale(Locale.forLanguageTag("az"), "🇦🇿",
                "Case Status-a xoş gəlmisiniz.\nAşağıdakı dildən birini seçin.",
                "Azərbaycan dilində davam et",
                explainerTitle = "Tərcümə Case Status-da",
                explainerBody = "Yuxarıdakı ikonu gördüyünüz zaman, seçilmiş dilinizə mətn tərcümə etmək üçün ona toxuna bilərsiniz",
                explainerContinue = "Davam et"
            ),
            CaseStatusLocale(Locale.forLanguageTag("eu"), "🇪🇸",
                "Ongi etorri Case Status-era.\nAukeratu zure hizkuntza behean.",
                "Jarraitu euskaraz",
                explainerTitle = "Itzulpena Case Status-en",
                explainerBody = "Goian dagoen ikonoa ikusten duzunean, ukitu dezakezu testua hautatutako hizkuntzara itzultzeko",
                explainerContinue = "Jarraitu"
            ),
            CaseStatusLocale(Locale.forLanguageTag("be"), "🇧🇾",
                "Вітаем у Case Status.\nВыберыце мову ніжэй.",
                "Працягваць па-беларуску",
                explainerTitle = "Пераклад у Case Status",
                explainerBody = "Кожны раз, калі вы бачыце значок вышэй, вы можаце націснуць на яго, каб перакласці тэкст на абраную вамі мову",
                explainerContinue = "Працягваць"
            ),
            CaseStatusLocale(Locale.forLanguageTag("bn"), "🇧🇩",
                "Case Status-এ স্বাগতম।\nনীচের আপনার ভাষা নির্বাচন করুন।",
                "বাংলায় চালিয়ে যান",
                explainerTitle = "Case Status-এ অনুবাদ",
                explainerBody = "উপরে যে আইকনটি দেখছেন, আপনি এটি ট্যাপ করে আপনার নির্বাচিত ভাষায় পাঠ্য অনুবাদ করতে পারেন",
                explainerContinue = "চালিয়ে যান"
            ),
            CaseStatusLocale(Locale.forLanguageTag("bs"), "🇧🇦",
                "Dobrodošli u Case Status.\nOdaberite svoj jezik u nastavku.",
                "Nastavite na bosanskom",
                explainerTitle = "Prevod u Case Status-u",
                explainerBody = "Svaki put kada vidite ikonu iznad, možete je dodirnuti da biste preveli tekst na svoj odabrani jezik",
                explainerContinue = "Nastavite"
            ),
            CaseStatusLocale(Locale.forLanguageTag("bg"), "🇧🇬",
                "Добре дошли в Case Status.\nИзберете вашия език по-долу.",
                "Продължете на български",
                explainerTitle = "Превод в Case Status",
                explainerBody = "Всеки път, когато видите иконата по-горе, можете да я докоснете, за да преведете текста на избрания от вас език",
                explainerContinue = "Продължете"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ca"), "🇪🇸",
                "Benvingut a Case Status.\nSeleccioneu el vostre idioma a continuació.",
                "Continua en català",
                explainerTitle = "Traducció en Case Status",
                explainerBody = "Cada vegada que veieu la icona a dalt, podeu tocar-la per traduir el text a l'idioma seleccionat",
                explainerContinue = "Continuar"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ceb"), "🇵🇭",
                "Welcome sa Case Status.\nPilia imong pinulongan sa ubos.",
                "Padayon sa Cebuano",
                explainerTitle = "Paghubad sa Case Status",
                explainerBody = "Sa matag higayon nga makita nimo ang icon sa ibabaw, mahimo nimo kini i-tap aron i-translate ang teksto ngadto sa imong napiling pinulongan",
                explainerContinue = "Padayon"
            ),
            CaseStatusLocale(Locale.forLanguageTag("zh-CN"), "🇨🇳",
                "欢迎来到Case Status。\n请选择您的语言。",
                "继续使用简体中文",
                explainerTitle = "在Case Status中翻译",
                explainerBody = "每当您看到上面的图标时，可以点击它将文本翻译成您选择的语言",
                explainerContinue = "继续"
            ),
            CaseStatusLocale(Locale.forLanguageTag("zh-TW"), "🇹🇼",
                "歡迎來到Case Status。\n請選擇您的語言。",
                "繼續使用繁體中文",
                explainerTitle = "在Case Status中的翻譯",
                explainerBody = "每當您看到上面的圖標時，可以點擊它將文本翻譯成您選擇的語言",
                explainerContinue = "繼續"
            ),
            CaseStatusLocale(Locale.forLanguageTag("co"), "🇫🇷",
                "Benvenuti à Case Status.\nSelezziunate a vostra lingua quì sottu.",
                "Cuntinuà in corsu",
                explainerTitle = "Traduzzione in Case Status",
                explainerBody = "Ogni volta chì vede l'icona sopra, pudete toccallu per traduce u testu in a vostra lingua scelta",
                explainerContinue = "Cuntinuà"
            ),
            CaseStatusLocale(Locale.forLanguageTag("hr"), "🇭🇷",
                "Dobrodošli u Case Status.\nOdaberite svoj jezik u nastavku.",
                "Nastavite na hrvatskom",
                explainerTitle = "Prijevod u Case Status",
                explainerBody = "Svaki put kad vidite ikonu iznad, možete je dodirnuti da biste preveli tekst na odabrani jezik",
                explainerContinue = "Nastavite"
            ),
            CaseStatusLocale(Locale.forLanguageTag("cs"), "🇨🇿",
                "Vítejte v Case Status.\nVyberte jazyk níže.",
                "Pokračovat v češtině",
                explainerTitle = "Překlad v Case Status",
                explainerBody = "Kdykoli uvidíte ikonu výše, můžete na ni klepnout a přeložit text do vybraného jazyka",
                explainerContinue = "Pokračovat"
            ),
            CaseStatusLocale(Locale.forLanguageTag("da"), "🇩🇰",
                "Velkommen til Case Status.\nVælg dit sprog nedenfor.",
                "Fortsæt på dansk",
                explainerTitle = "Oversættelse i Case Status",
                explainerBody = "Hver gang du ser ikonet ovenfor, kan du trykke på det for at oversætte teksten til dit valgte sprog",
                explainerContinue = "Fortsæt"
            ),
            CaseStatusLocale(Locale.forLanguageTag("nl"), "🇳🇱",
                "Welkom bij Case Status.\nSelecteer hieronder uw taal.",
                "Doorgaan in het Nederlands",
                explainerTitle = "Vertaling in Case Status",
                explainerBody = "Elke keer dat u het bovenstaande pictogram ziet, kunt u erop tikken om de tekst naar uw geselecteerde taal te vertalen",
                explainerContinue = "Doorgaan"
            ),
            CaseStatusLocale(Locale.forLanguageTag("eo"), "🇬🇧",
                "Bonvenon al Case Status.\nElektu vian lingvon sube.",
                "Daŭrigu en Esperanto",
                explainerTitle = "Traduko en Case Status",
                explainerBody = "Ĉiufoje kiam vi vidas la ikonon supre, vi povas frapeti ĝin por traduki la tekston en vian elektitan lingvon",
                explainerContinue = "Daŭrigu"
            ),
            CaseStatusLocale(Locale.forLanguageTag("et"), "🇪🇪",
                "Tere tulemast Case Statusesse.\nValige oma keel allpool.",
                "Jätka eesti keeles",
                explainerTitle = "Tõlge Case Statuses",
                explainerBody = "Iga kord, kui näete ülalolevat ikooni, saate seda puudutada, et tõlkida tekst valitud keelde",
                explainerContinue = "Jätka"
            ),
            CaseStatusLocale(Locale.forLanguageTag("fi"), "🇫🇮",
                "Tervetuloa Case Status -palveluun.\nValitse kielesi alta.",
                "Jatka suomeksi",
                explainerTitle = "Kääntäminen Case Statusissa",
                explainerBody = "Aina kun näet yllä olevan kuvakkeen, voit napauttaa sitä kääntääksesi tekstin valitulle kielelle",
                explainerContinue = "Jatka"
            ),
            CaseStatusLocale(Locale.forLanguageTag("fy"), "🇳🇱",
                "Wolkom by Case Status.\nSelektearje jo taal hjirûnder.",
                "Trochgean yn it Frysk",
                explainerTitle = "Oersetting yn Case Status",
                explainerBody = "Elke kear as jo it ikoan hjirboppe sjogge, kinne jo it oanreitsje om tekst nei jo selekteare taal te oersetten",
                explainerContinue = "Trochgean"
            ),
            CaseStatusLocale(Locale.forLanguageTag("gl"), "🇪🇸",
                "Benvido a Case Status.\nSeleccione o seu idioma a continuación.",
                "Continuar en galego",
                explainerTitle = "Tradución en Case Status",
                explainerBody = "Cada vez que vexa a icona de arriba, pode tocalo para traducir o texto ao seu idioma seleccionado",
                explainerContinue = "Continuar"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ka"), "🇬🇪",
                "კეთილი იყოს თქვენი მობრძანება Case Status-ში.\nგთხოვთ, აირჩიოთ თქვენი ენა ქვემოთ.",
                "გაგრძელება ქართულად",
                explainerTitle = "თარგმანი Case Status-ში",
                explainerBody = "ყოველ ჯერზე, როცა ზემოთ ხატულას ხედავთ, შეგიძლიათ დააჭიროთ მას ტექსტის თქვენს არჩეულ ენაზე თარგმნისთვის",
                explainerContinue = "გაგრძელება"
            ),
            CaseStatusLocale(Locale.forLanguageTag("el"), "🇬🇷",
                "Καλώς ήρθατε στο Case Status.\nΕπιλέξτε τη γλώσσα σας παρακάτω.",
                "Συνέχεια στα Ελληνικά",
                explainerTitle = "Μετάφραση στο Case Status",
                explainerBody = "Κάθε φορά που βλέπετε το εικονίδιο παραπάνω, μπορείτε να το πατήσετε για να μεταφράσετε το κείμενο στη γλώσσα που επιλέξατε",
                explainerContinue = "Συνέχεια"
            ),
            CaseStatusLocale(Locale.forLanguageTag("gu"), "🇮🇳",
                "Case Status માં આપનું સ્વાગત છે.\nતમારી ભાષા નીચે પસંદ કરો.",
                "ગુજરાતીમાં ચાલુ રાખો",
                explainerTitle = "Case Status માં અનુવાદ",
                explainerBody = "જ્યારે પણ તમે ઉપરનું ચિહ્ન જુઓ છો, ત્યારે તમે તેને ટેપ કરી શકો છો તમારા પસંદ કરેલા ભાષામાં લખાણ અનુવાદ કરવા માટે",
                explainerContinue = "ચાલુ રાખો"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ht"), "🇭🇹",
                "Byenveni nan Case Status.\nChwazi lang ou anba a.",
                "Kontinye nan Kreyòl ayisyen",
                explainerTitle = "Tradiksyon nan Case Status",
                explainerBody = "Chak fwa ou wè ikon an anwo a, ou ka tape sou li pou tradui tèks la nan lang ou chwazi a",
                explainerContinue = "Kontinye"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ha"), "🇳🇪",
                "Barka da zuwa Case Status.\nZaɓi harshenku a ƙasa.",
                "Ci gaba da Hausa",
                explainerTitle = "Fassara a cikin Case Status",
                explainerBody = "Duk lokacin da kuka ga alamar a sama, za ku iya taɓa ta don fassara rubutun zuwa harshen da kuka zaɓa",
                explainerContinue = "Ci gaba"
            ),
            CaseStatusLocale(Locale.forLanguageTag("haw"), "🇺🇸",
                "Welina mai iā ʻoe i Case Status.\nE koho i kāu ʻōlelo ma lalo nei.",
                "E hoʻomau i ka ʻōlelo Hawaiʻi",
                explainerTitle = "Hoʻopili ʻana ma Case Status",
                explainerBody = "I nā manawa a pau āu e ʻike ai i ke kiʻi ma luna, hiki iā ʻoe ke kaomi iā ia e unuhi i ka huaʻōlelo i kāu ʻōlelo i koho ʻia",
                explainerContinue = "Hoʻomau"
            ),
            CaseStatusLocale(Locale.forLanguageTag("he"), "🇮🇱",
                "ברוכים הבאים ל-Case Status\nבחר את השפה שלך למטה.",
                "המשך בעברית",
                explainerTitle = "תרגום ב-Case Status",
                explainerBody = "בכל פעם שאתה רואה את הסמל למעלה, תוכל להקיש עליו כדי לתרגם טקסט לשפה שבחרת",
                explainerContinue = "המשך"
            ),
            CaseStatusLocale(Locale.forLanguageTag("hi"), "🇮🇳",
                "Case Status में आपका स्वागत है।\nअपनी भाषा नीचे चुनें।",
                "हिंदी में जारी रखें",
                explainerTitle = "Case Status में अनुवाद",
                explainerBody = "हर बार जब आप ऊपर आइकन देखते हैं, तो आप इसे टैप करके अपने चुने हुए भाषा में पाठ का अनुवाद कर सकते हैं",
                explainerContinue = "जारी रखें"
            ),
            CaseStatusLocale(Locale.forLanguageTag("hmn"), "🇱🇦",
                "Zoo siab txais tos rau Case Status.\nXaiv koj hom lus hauv qab no.",
                "Txuas ntxiv rau Hmong",
                explainerTitle = "Txhais lus hauv Case Status",
                explainerBody = "Thaum twg koj pom lub cim saum toj no, koj tuaj yeem nias nws kom txhais cov lus rau hauv koj xaiv lus",
                explainerContinue = "Txuas ntxiv"
            ),
            CaseStatusLocale(Locale.forLanguageTag("hu"), "🇭🇺",
                "Üdvözöljük a Case Status oldalon.\nKérjük, válassza ki az alábbi nyelvet.",
                "Folytatás magyarul",
                explainerTitle = "Fordítás a Case Statusban",
                explainerBody = "Amikor meglátja a fenti ikont, rákattinthat, hogy a szöveget a kiválasztott nyelvre fordítsa",
                explainerContinue = "Folytatás"
            ),
            CaseStatusLocale(Locale.forLanguageTag("is"), "🇮🇸",
                "Velkomin í Case Status.\nVeldu tungumálið þitt hér að neðan.",
                "Halda áfram á íslensku",
                explainerTitle = "Þýðing í Case Status",
                explainerBody = "Í hvert skipti sem þú sérð táknið hér að ofan, geturðu pikkað á það til að þýða textann yfir á valið tungumál",
                explainerContinue = "Halda áfram"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ig"), "🇳🇬",
                "Ndewo na Case Status.\nHọrọ asụsụ gị n'okpuru.",
                "Gaa n'ihu na Igbo",
                explainerTitle = "Ntụgharị asụsụ na Case Status",
                explainerBody = "Mgbe ọ bụla ị hụrụ akara ngosi n'elu, ị nwere ike ịpị ya iji tụgharịa ederede n'asụsụ ị họọrọ",
                explainerContinue = "Gaa n'ihu"
            ),
            CaseStatusLocale(Locale.forLanguageTag("id"), "🇮🇩",
                "Selamat datang di Case Status.\nPilih bahasa Anda di bawah ini.",
                "Lanjutkan dalam bahasa Indonesia",
                explainerTitle = "Penerjemahan di Case Status",
                explainerBody = "Setiap kali Anda melihat ikon di atas, Anda dapat mengetuknya untuk menerjemahkan teks ke bahasa yang Anda pilih",
                explainerContinue = "Lanjutkan"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ga"), "🇮🇪",
                "Fáilte go Case Status.\nRoghnaigh do theanga thíos.",
                "Lean ar aghaidh i nGaeilge",
                explainerTitle = "Aistriúchán i Case Status",
                explainerBody = "Gach uair a fheiceann tú an deilbhín thuas, is féidir leat é a thapáil chun an téacs a aistriú go dtí an teanga a roghnaigh tú",
                explainerContinue = "Lean ar aghaidh"
            ),
            CaseStatusLocale(Locale.forLanguageTag("it"), "🇮🇹",
                "Benvenuto in Case Status.\nSeleziona la tua lingua qui sotto.",
                "Continua in italiano",
                explainerTitle = "Traduzione in Case Status",
                explainerBody = "Ogni volta che vedi l'icona sopra, puoi toccarla per tradurre il testo nella lingua selezionata",
                explainerContinue = "Continua"
            ),
            CaseStatusLocale(Locale.forLanguageTag("jv"), "🇮🇩",
                "Sugeng rawuh ing Case Status.\nPilih basa sampeyan ing ngisor iki.",
                "Terusake nganggo basa Jawa",
                explainerTitle = "Terjemahan ing Case Status",
                explainerBody = "Saben sampeyan ndeleng lambang ing ndhuwur, sampeyan bisa nutul kanggo nerjemahake teks menyang basa sing sampeyan pilih",
                explainerContinue = "Terusake"
            ),
            CaseStatusLocale(Locale.forLanguageTag("kn"), "🇮🇳",
                "Case Status ಗೆ ಸುಸ್ವಾಗತ.\nದಯವಿಟ್ಟು ನಿಮ್ಮ ಭಾಷೆಯನ್ನು ಕೆಳಗೆ ಆಯ್ಕೆಮಾಡಿ.",
                "ಕನ್ನಡದಲ್ಲಿ ಮುಂದುವರಿಸಿ",
                explainerTitle = "Case Status ನಲ್ಲಿ ಭಾಷಾಂತರ",
                explainerBody = "ಮೇಲೆ ಇರುವ ಚಿಹ್ನೆಯನ್ನು ನೀವು ನೋಡಿದಾಗ, ನೀವು ಆರಿಸಿರುವ ಭಾಷೆಗೆ ಪಠ್ಯವನ್ನು ಭಾಷಾಂತರಿಸಲು ಅದನ್ನು ಟ್ಯಾಪ್ ಮಾಡಬಹುದು",
                explainerContinue = "ಮುಂದುವರಿಸಿ"
            ),
            CaseStatusLocale(Locale.forLanguageTag("kk"), "🇰🇿",
                "Case Status қош келдіңіз.\nТөменде тіліңізді таңдаңыз.",
                "Қазақ тілінде жалғастыру",
                explainerTitle = "Case Status-та аудару",
                explainerBody = "Жоғарыдағы белгішені көрген сайын, мәтінді таңдаған тіліңізге аудару үшін оны түртуге болады",
                explainerContinue = "Жалғастыру"
            ),
            CaseStatusLocale(Locale.forLanguageTag("km"), "🇰🇭",
                "សូមស្វាគមន៍មកកាន់ Case Status។\nសូមជ្រើសរើសភាសារបស់អ្នកនៅខាងក្រោម។",
                "បន្តជាភាសាខ្មែរ",
                explainerTitle = "ការបកប្រែនៅក្នុង Case Status",
                explainerBody = "រួចរាល់មើលឃើញនូវនិមិត្តសញ្ញាដែលនៅលើកំពូលនេះ អ្នកអាចចុចលើវាដើម្បីបកប្រែអត្ថបទទៅជាភាសាដែលអ្នកបានជ្រើសរើស",
                explainerContinue = "បន្ត"
            ),
            CaseStatusLocale(Locale.forLanguageTag("rw"), "🇷🇼",
                "Murakaza neza kuri Case Status.\nHitamo ururimi rwawe hepfo.",
                "Komeza mu Kinyarwanda",
                explainerTitle = "Ihinduranya muri Case Status",
                explainerBody = "Buri gihe ubona ikimenyetso hejuru, ushobora kugikoraho kugirango uhindure inyandiko mu rurimi wahisemo",
                explainerContinue = "Komeza"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ko"), "🇰🇷",
                "Case Status 에 오신 것을 환영합니다.\n아래에서 언어를 선택하십시오.",
                "한국어로 계속",
                explainerTitle = "Case Status에서 번역",
                explainerBody = "위의 아이콘을 볼 때마다 선택한 언어로 텍스트를 번역하려면 아이콘을 누를 수 있습니다",
                explainerContinue = "계속"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ku"), "🇹🇷",
                "Bi xêr hatî bo Case Status.\nLi jêr zimanê xwe hilbijêrin.",
                "Bi Kurdî bidomîne",
                explainerTitle = "Wergirtin di Case Status de",
                explainerBody = "Her car ku hûn wê sembola li jor bibînin, hûn dikarin ser xwe bikirin da ku nivîsê bi zimanê ku hûn bijartin veguhêzin",
                explainerContinue = "Bidomînin"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ky"), "🇰🇬",
                "Case Status'ка кош келиңиз.\nТөмөндө тилиңизди тандаңыз.",
                "Кыргызча улантуу",
                explainerTitle = "Case Status'та которуу",
                explainerBody = "Жогорудагы белгини көргөн сайын, текстти тандаган тилиңизге которуу үчүн аны бассаңыз болот",
                explainerContinue = "Улантуу"
            ),
            CaseStatusLocale(Locale.forLanguageTag("lo"), "🇱🇦",
                "ຍິນດີຕ້ອນຮັບສູ່ Case Status.\nກະລຸນາເລືອກພາສາຂອງທ່ານຂ້າງລຸ່ມນີ້.",
                "ສືບຕໍ່ໃນພາສາລາວ",
                explainerTitle = "ການແປພາສາໃນ Case Status",
                explainerBody = "ເມື່ອໃດທີ່ເຫັນໄອຄອນຂ້າງເທິງ, ທ່ານສາມາດແຕະມັນເພື່ອແປຂໍ້ຄວາມໃຫ້ເປັນພາສາທີ່ເລືອກ",
                explainerContinue = "ສືບຕໍ່"
            ),
            CaseStatusLocale(Locale.forLanguageTag("la"), "🇻🇦",
                "Grata adventus ad Case Status.\nLingua tua infra elige.",
                "Perge Latine",
                explainerTitle = "Translatio in Case Status",
                explainerBody = "Quotiescumque iconem supra videas, eam tangere potes ut textum in linguam tuam electam vertas",
                explainerContinue = "Perge"
            ),
            CaseStatusLocale(Locale.forLanguageTag("lv"), "🇱🇻",
                "Laipni lūdzam Case Status.\nIzvēlieties valodu zemāk.",
                "Turpināt latviešu valodā",
                explainerTitle = "Tulkošana Case Status",
                explainerBody = "Ikreiz, kad redzat iepriekš minēto ikonu, varat to pieskarties, lai tulkotu tekstu izvēlētajā valodā",
                explainerContinue = "Turpināt"
            ),
            CaseStatusLocale(Locale.forLanguageTag("lt"), "🇱🇹",
                "Sveiki atvykę į Case Status.\nPasirinkite savo kalbą apačioje.",
                "Tęsti lietuvių kalba",
                explainerTitle = "Vertimas Case Status",
                explainerBody = "Kiekvieną kartą, kai pamatysite aukščiau esantį piktogramą, galite jį paliesti, kad išverstumėte tekstą į pasirinktą kalbą",
                explainerContinue = "Tęsti"
            ),
            CaseStatusLocale(Locale.forLanguageTag("lb"), "🇱🇺",
                "Wëllkomm op Case Status.\nWielt Är Sprooch hei ënnendrënner.",
                "Weider op Lëtzebuergesch",
                explainerTitle = "Iwwersetzung am Case Status",
                explainerBody = "All Kéier wann Dir den Ikon uewen gesitt, kënnt Dir et tippen fir den Text an Är gewielte Sprooch z'iwwersetzen",
                explainerContinue = "Weider"
            ),
            CaseStatusLocale(Locale.forLanguageTag("mk"), "🇲🇰",
                "Добредојдовте во Case Status.\nИзберете го вашиот јазик подолу.",
                "Продолжи на македонски",
                explainerTitle = "Преведување во Case Status",
                explainerBody = "Секогаш кога ќе ја видите иконата погоре, можете да ја допрете за да го преведете текстот на избраниот јазик",
                explainerContinue = "Продолжи"
            ),
            CaseStatusLocale(Locale.forLanguageTag("mg"), "🇲🇬",
                "Tongasoa eto amin'ny Case Status.\nFidio ny fiteninao etsy ambany.",
                "Tohizo amin'ny teny Malagasy",
                explainerTitle = "Fandikana amin'ny Case Status",
                explainerBody = "Isaky ny mahita ny kisary etsy ambony ianao, dia afaka mikitika azy ianao mba handika ny lahatsoratra amin'ny fiteny voafidinao",
                explainerContinue = "Tohizo"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ms"), "🇲🇾",
                "Selamat datang ke Case Status.\nPilih bahasa anda di bawah.",
                "Teruskan dalam bahasa Melayu",
                explainerTitle = "Penterjemahan di Case Status",
                explainerBody = "Setiap kali anda melihat ikon di atas, anda boleh mengetiknya untuk menterjemahkan teks ke dalam bahasa pilihan anda",
                explainerContinue = "Teruskan"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ml"), "🇮🇳",
                "Case Status ലേക്ക് സ്വാഗതം.\nദയവായി താഴെ നിങ്ങളുടെ ഭാഷ തിരഞ്ഞെടുക്കുക.",
                "മലയാളത്തിൽ തുടരുക",
                explainerTitle = "Case Status ൽ വിവർത്തനം",
                explainerBody = "മുകളിൽ കാണുന്ന ഐകോണിൽ തൊടുമ്പോൾ നിങ്ങൾ തിരഞ്ഞെടുക്കുന്ന ഭാഷയിലേക്ക് ടെക്സ്റ്റ് വിവർത്തനം ചെയ്യാനാകും",
                explainerContinue = "തുടരുക"
            ),
            CaseStatusLocale(Locale.forLanguageTag("mt"), "🇲🇹",
                "Merħba għall-Case Status.\nAgħżel il-lingwa tiegħek hawn taħt.",
                "Kompli bil-Malti",
                explainerTitle = "Traduzzjoni fil-Case Status",
                explainerBody = "Kull darba li tara l-ikona hawn fuq, tista' tikklikkjaha biex tittraduċi t-test għall-lingwa magħżula tiegħek",
                explainerContinue = "Kompli"
            ),
            CaseStatusLocale(Locale.forLanguageTag("mi"), "🇳🇿",
                "Nau mai ki te Case Status.\nTīpakohia tō reo i raro nei.",
                "Haere tonu i te reo Māori",
                explainerTitle = "Whakamāoritanga i te Case Status",
                explainerBody = "Ia wā ka kite koe i te tohu i runga ake nei, ka taea e koe te pato i taua tohu kia whakamāoritia te kuputuhi ki te reo i tīpakohia e koe",
                explainerContinue = "Haere tonu"
            ),
            CaseStatusLocale(Locale.forLanguageTag("mr"), "🇮🇳",
                "Case Status मध्ये आपले स्वागत आहे.\nकृपया तुमची भाषा खाली निवडा.",
                "मराठी मध्ये चालू ठेवा",
                explainerTitle = "Case Status मध्ये भाषांतर",
                explainerBody = "वर चिन्ह पाहिल्यावर, तुम्ही निवडलेल्या भाषेत मजकूर भाषांतर करण्यासाठी तुम्ही त्यावर टॅप करू शकता",
                explainerContinue = "चालू ठेवा"
            ),
            CaseStatusLocale(Locale.forLanguageTag("mn"), "🇲🇳",
                "Case Status-д тавтай морилно уу.\nДоорх хэлээ сонгоно уу.",
                "Монгол хэл дээр үргэлжлүүлэх",
                explainerTitle = "Case Status-д орчуулга",
                explainerBody = "Дээрх дүрсийг харах бүртээ сонгосон хэл рүүгээ текстийг орчуулахын тулд түүн дээр дарж болно",
                explainerContinue = "Үргэлжлүүлэх"
            ),
            CaseStatusLocale(Locale.forLanguageTag("my"), "🇲🇲",
                "Case Status သို့ ကြိုဆိုပါတယ်။\nအောက်မှာ သင့်ဘာသာစကားကို ရွေးချယ်ပါ။",
                "မြန်မာဘာသာဖြင့် ဆက်လက်လုပ်ဆောင်ပါ",
                explainerTitle = "Case Status တွင် ဘာသာပြန်ခြင်း",
                explainerBody = "အထက်ပါ အိုင်ကွန်ကို မည်သည့်အချိန်တွင်မဆို မြင်ရလျှင်၊ မိမိရွေးချယ်ထားသော ဘာသာစကားသို့ စာသားကို ဘာသာပြန်ရန် ၎င်းအား ထိန်းနှိပ်နိုင်သည်",
                explainerContinue = "ဆက်လက်လုပ်ဆောင်ပါ"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ne"), "🇳🇵",
                "Case Status मा स्वागत छ।\nकृपया तपाईंको भाषा तल चयन गर्नुहोस्।",
                "नेपालीमा जारी राख्नुहोस्",
                explainerTitle = "Case Status मा अनुवाद",
                explainerBody = "जब तपाईं माथिको आइकन देख्नुहुन्छ, तपाईंले आफ्नो चयन गरिएको भाषामा पाठ अनुवाद गर्न यसलाई ट्याप गर्न सक्नुहुन्छ",
                explainerContinue = "जारी राख्नुहोस्"
            ),
            CaseStatusLocale(Locale.forLanguageTag("no"), "🇳🇴",
                "Velkommen til Case Status.\nVelg språk nedenfor.",
                "Fortsett på norsk",
                explainerTitle = "Oversettelse i Case Status",
                explainerBody = "Hver gang du ser ikonet ovenfor, kan du trykke på det for å oversette teksten til ditt valgte språk",
                explainerContinue = "Fortsett"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ny"), "🇲🇼",
                "Takulandirani ku Case Status.\nSankhani chilankhulo chanu pansipa.",
                "Pitirizani mu Chichewa",
                explainerTitle = "Kutanthauzira mu Case Status",
                explainerBody = "Nthawi iliyonse mukawona chizindikiro pamwambapa, mutha kuchigwira kuti mutanthauzire mawu m’chinenero chimene mwasankha",
                explainerContinue = "Pitirizani"
            ),
            CaseStatusLocale(Locale.forLanguageTag("or"), "🇮🇳",
                "Case Status କୁ ସ୍ୱାଗତ।\nତଳେ ଆପଣଙ୍କର ଭାଷା ଚୟନ କରନ୍ତୁ।",
                "ଓଡ଼ିଆରେ ଜାରି ରଖନ୍ତୁ",
                explainerTitle = "Case Status ରେ ଅନୁବାଦ",
                explainerBody = "ପ୍ରତିଥର ଆପଣ ଉପରେ ଆଇକନ୍ ଦେଖିଲେ, ଆପଣ ଏଥିରେ ଟାପ୍ କରି ପସନ୍ଦ କରାଯାଇଥିବା ଭାଷାକୁ ପାଠ୍ୟକୁ ଅନୁବାଦ କରିପାରିବେ",
                explainerContinue = "ଜାରି ରଖନ୍ତୁ"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ps"), "🇦🇫",
                "Case Status ته ښه راغلاست.\nخپله ژبه له لاندې څخه وټاکئ.",
                "په پښتو کې ادامه ورکړئ",
                explainerTitle = "په Case Status کې ژباړه",
                explainerBody = "هرکله چې تاسو پورته نښه ووینئ، تاسو کولی شئ په هغې باندې ټایپ کړئ ترڅو متن په خپله ټاکل شوې ژبه وژباړئ",
                explainerContinue = "ادامه ورکړئ"
            ),
            CaseStatusLocale(Locale.forLanguageTag("fa"), "🇮🇷",
                "به Case Status خوش آمدید.\nزبان خود را در زیر انتخاب کنید.",
                "ادامه به زبان فارسی",
                explainerTitle = "ترجمه در Case Status",
                explainerBody = "هر زمان که نماد بالا را مشاهده کردید، می توانید روی آن ضربه بزنید تا متن به زبان انتخابی شما ترجمه شود",
                explainerContinue = "ادامه دهید"
            ),
            CaseStatusLocale(Locale.forLanguageTag("pl"), "🇵🇱",
                "Witamy w Case Status.\nWybierz swój język poniżej.",
                "Kontynuuj w języku polskim",
                explainerTitle = "Tłumaczenie w Case Status",
                explainerBody = "Za każdym razem, gdy zobaczysz powyższą ikonę, możesz ją dotknąć, aby przetłumaczyć tekst na wybrany język",
                explainerContinue = "Kontynuuj"
            ),
            CaseStatusLocale(Locale.forLanguageTag("pt"), "🇵🇹",
                "Bem-vindo ao Case Status.\nSelecione seu idioma abaixo.",
                "Continuar em português",
                explainerTitle = "Tradução no Case Status",
                explainerBody = "Sempre que vir o ícone acima, pode tocar nele para traduzir o texto para o idioma selecionado",
                explainerContinue = "Continuar"
            ),
            CaseStatusLocale(Locale.forLanguageTag("pa"), "🇮🇳",
                "Case Status ਵਿੱਚ ਤੁਹਾਡਾ ਸਵਾਗਤ ਹੈ।\nਕਿਰਪਾ ਕਰਕੇ ਹੇਠਾਂ ਆਪਣੀ ਭਾਸ਼ਾ ਚੁਣੋ।",
                "ਪੰਜਾਬੀ ਵਿੱਚ ਜਾਰੀ ਰੱਖੋ",
                explainerTitle = "Case Status ਵਿੱਚ ਅਨੁਵਾਦ",
                explainerBody = "ਜਦੋਂ ਵੀ ਤੁਸੀਂ ਉੱਪਰ ਦੇ ਨਿਸ਼ਾਨ ਨੂੰ ਵੇਖਦੇ ਹੋ, ਤਾਂ ਤੁਸੀਂ ਇਸ ਨੂੰ ਟੈਪ ਕਰ ਸਕਦੇ ਹੋ ਆਪਣੀ ਚੁਣੀ ਹੋਈ ਭਾਸ਼ਾ ਵਿੱਚ ਪਾਠ ਦਾ ਅਨੁਵਾਦ ਕਰਨ ਲਈ",
                explainerContinue = "ਜਾਰੀ ਰੱਖੋ"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ro"), "🇷🇴",
                "Bun venit la Case Status.\nSelectați limba dvs. mai jos.",
                "Continuați în română",
                explainerTitle = "Traducere în Case Status",
                explainerBody = "De fiecare dată când vedeți pictograma de mai sus, puteți atinge pentru a traduce textul în limba selectată",
                explainerContinue = "Continuați"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ru"), "🇷🇺",
                "Добро пожаловать в Case Status.\nВыберите свой язык ниже.",
                "Продолжить на русском",
                explainerTitle = "Перевод в Case Status",
                explainerBody = "Каждый раз, когда вы видите значок выше, вы можете нажать на него, чтобы перевести текст на выбранный вами язык",
                explainerContinue = "Продолжить"
            ),
            CaseStatusLocale(Locale.forLanguageTag("sm"), "🇼🇸",
                "Ua fa'afeiloa'i i le Case Status.\nFilifili lau gagana i lalo.",
                "Fa'aauau i le gagana Samoa",
                explainerTitle = "Fa'aliliuga i le Case Status",
                explainerBody = "So'o se taimi e te va'ai ai i le fa'ailoga i luga, e mafai ona e tapuni i luga e fa'aliliu le tusitusiga i lau gagana filifilia",
                explainerContinue = "Fa'aauau"
            ),
            CaseStatusLocale(Locale.forLanguageTag("gd"), "🇬🇧",
                "Fàilte gu Case Status.\nTagh do chànan gu h-ìosal.",
                "Lean air adhart ann an Gàidhlig",
                explainerTitle = "Eadar-theangachadh ann an Case Status",
                explainerBody = "A h-uile uair a chì thu an ìomhaigh gu h-àrd, faodaidh tu a thapadh gus an teacsa a eadar-theangachadh don chànan a thagh thu",
                explainerContinue = "Lean air adhart"
            ),
            CaseStatusLocale(Locale.forLanguageTag("sr"), "🇷🇸",
                "Добродошли у Case Status.\nИзаберите језик у наставку.",
                "Наставите на српском",
                explainerTitle = "Превод у Case Status-у",
                explainerBody = "Сваки пут када видите икону изнад, можете је додирнути да бисте превели текст на одабрани језик",
                explainerContinue = "Наставите"
            ),
            CaseStatusLocale(Locale.forLanguageTag("st"), "🇱🇸",
                "Rea u amohela ho Case Status.\nKhetha puo ea hau ka tlase.",
                "Tsoela pele ka Sesotho",
                explainerTitle = "Phetolelo ho Case Status",
                explainerBody = "Nako le nako ha u bona lets'oao le kaholimo, u ka le ama ho fetolela sengoloa puong eo u e khethileng",
                explainerContinue = "Tsoela pele"
            ),
            CaseStatusLocale(Locale.forLanguageTag("sn"), "🇿🇼",
                "Titambire kuCase Status.\nSarudza mutauro wako pazasi.",
                "Ramba uchienderera mberi muChiShona",
                explainerTitle = "Dudziro muCase Status",
                explainerBody = "Pese paunoona chiratidzo chiri pamusoro, unogona kubata pairi kuti udundurire mashoko kune mutauro wako waunosarudza",
                explainerContinue = "Ramba mberi"
            ),
            CaseStatusLocale(Locale.forLanguageTag("sd"), "🇵🇰",
                "Case Status ۾ ڀليڪار.\nمهرباني ڪري پنهنجي ٻولي هيٺ ڏنل چونڊيو.",
                "سنڌي ۾ جاري رکو",
                explainerTitle = "Case Status ۾ ترجمو",
                explainerBody = "جڏهن به توهان مٿي واري آئڪن کي ڏسو ٿا، توهان ان کي ٽيپ ڪري سگهو ٿا توهان جي چونڊيل ٻولي ۾ متن کي ترجمو ڪرڻ لاءِ",
                explainerContinue = "جاري رکو"
            ),
            CaseStatusLocale(Locale.forLanguageTag("si"), "🇱🇰",
                "Case Status වෙත සාදරයෙන් පිළිගනිමු.\nකරුණාකර පහතින් ඔබගේ භාෂාව තෝරන්න.",
                "සිංහලෙන් ඉදිරියට යන්න",
                explainerTitle = "Case Status තුළ අර්ථකථනය",
                explainerBody = "ඔබ ඉහත සලකුණ දැකෙන විට, ඔබගේ තේරූ භාෂාවට පෙළ පරිවර්තනය කිරීමට එය ටැප් කළ හැකිය",
                explainerContinue = "ඉදිරියට යන්න"
            ),
            CaseStatusLocale(Locale.forLanguageTag("sk"), "🇸🇰",
                "Vitajte v Case Status.\nVyberte si jazyk nižšie.",
                "Pokračovať v slovenčine",
                explainerTitle = "Preklad v Case Status",
                explainerBody = "Kedykoľvek uvidíte ikonu vyššie, môžete na ňu klepnúť a preložiť text do vybraného jazyka",
                explainerContinue = "Pokračovať"
            ),
            CaseStatusLocale(Locale.forLanguageTag("sl"), "🇸🇮",
                "Dobrodošli v Case Status.\nSpodaj izberite svoj jezik.",
                "Nadaljuj v slovenščini",
                explainerTitle = "Prevajanje v Case Status",
                explainerBody = "Vsakič, ko vidite zgornjo ikono, se je lahko dotaknete in prevedete besedilo v izbrani jezik",
                explainerContinue = "Nadaljuj"
            ),
            CaseStatusLocale(Locale.forLanguageTag("so"), "🇸🇴",
                "Ku soo dhawoow Case Status.\nHoos ka dooro luqaddaada.",
                "Ku sii wad af Soomaali",
                explainerTitle = "Tarjumidda Case Status",
                explainerBody = "Markasta oo aad aragto astaanta kor ku xusan, waxaad taaban kartaa si aad u turjunto qoraalka luqadda aad dooratay",
                explainerContinue = "Sii wad"
            ),
            CaseStatusLocale(Locale.forLanguageTag("su"), "🇮🇩",
                "Wilujeng sumping ka Case Status.\nPilih basa anjeun di handap.",
                "Teruskeun dina basa Sunda",
                explainerTitle = "Tarjamahan dina Case Status",
                explainerBody = "Unggal anjeun ningali ikon di luhur, anjeun tiasa mengetokna kanggo narjamahkeun téks kana basa anu anjeun pilih",
                explainerContinue = "Teruskeun"
            ),
            CaseStatusLocale(Locale.forLanguageTag("sw"), "🇰🇪",
                "Karibu kwenye Case Status.\nChagua lugha yako hapa chini.",
                "Endelea kwa Kiswahili",
                explainerTitle = "Tafsiri katika Case Status",
                explainerBody = "Kila mara unapoona ikoni hapo juu, unaweza kuigusa ili kutafsiri maandishi katika lugha yako uliyochagua",
                explainerContinue = "Endelea"
            ),
            CaseStatusLocale(Locale.forLanguageTag("sv"), "🇸🇪",
                "Välkommen till Case Status.\nVälj ditt språk nedan.",
                "Fortsätt på svenska",
                explainerTitle = "Översättning i Case Status",
                explainerBody = "Varje gång du ser ikonen ovan kan du trycka på den för att översätta texten till ditt valda språk",
                explainerContinue = "Fortsätt"
            ),
            CaseStatusLocale(Locale.forLanguageTag("tl"), "🇵🇭",
                "Maligayang pagdating sa Case Status.\nPiliin ang iyong wika sa ibaba.",
                "Magpatuloy sa Tagalog",
                explainerTitle = "Pagsasalin sa Case Status",
                explainerBody = "Sa tuwing makikita mo ang icon sa itaas, maaari mong i-tap ito upang isalin ang teksto sa napiling wika",
                explainerContinue = "Magpatuloy"
            ),
            CaseStatusLocale(Locale.forLanguageTag("tg"), "🇹🇯",
                "Хуш омадед ба Case Status.\nЗабони худро дар зер интихоб кунед.",
                "Идома бо забони тоҷикӣ",
                explainerTitle = "Тарҷума дар Case Status",
                explainerBody = "Ҳар вақте ки нишонаи болоиро бубинед, метавонед онро ламс кунед, то матнро ба забони интихобкардаатон тарҷума кунед",
                explainerContinue = "Идома"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ta"), "🇮🇳",
                "வழக்கு நிலைக்கு வரவேற்கிறோம்.\nஉங்கள் மொழியை கீழே தேர்ந்தெடுக்கவும்.",
                "தமிழில் தொடரவும்",
                explainerTitle = "Case Status இல் மொழிபெயர்ப்பு",
                explainerBody = "மேலுள்ள குறியீட்டை நீங்கள் காணும் போது, \u200B\u200Bநீங்கள் தேர்ந்தெடுத்த மொழிக்கு உரையை மொழிபெயர்க்க அதைத் தட்டலாம்",
                explainerContinue = "தொடரவும்"
            ),
            CaseStatusLocale(Locale.forLanguageTag("tt"), "🇷🇺",
                "Case Status'ка рәхим итегез.\nЗинһар, телегезне түбәндә сайлагыз.",
                "Татар телендә дәвам итегез",
                explainerTitle = "Case Status-та тәрҗемә",
                explainerBody = "Югарыдагы значокны күргәндә, сез аны сайлаган телегезгә текст тәрҗемә итәр өчен аңа баса аласыз",
                explainerContinue = "Дәвам итегез"
            ),
            CaseStatusLocale(Locale.forLanguageTag("te"), "🇮🇳",
                "Case Status కి స్వాగతం.\n దయచేసి మీ భాషను క్రింద ఎంచుకోండి.",
                "తెలుగులో కొనసాగించు",
                explainerTitle = "Case Status లో అనువాదం",
                explainerBody = "పైన ఉన్న చిహ్నాన్ని మీరు చూసినప్పుడు, మీరు ఎంచుకున్న భాషలో వచనాన్ని అనువదించడానికి దానిపై ట్యాప్ చేయవచ్చు",
                explainerContinue = "కొనసాగించు"
            ),
            CaseStatusLocale(Locale.forLanguageTag("th"), "🇹🇭",
                "ยินดีต้อนรับสู่ Case Status\nกรุณาเลือกภาษาของคุณด้านล่าง",
                "ดำเนินการต่อในภาษาไทย",
                explainerTitle = "การแปลใน Case Status",
                explainerBody = "ทุกครั้งที่คุณเห็นไอคอนด้านบน คุณสามารถแตะเพื่อแปลข้อความเป็นภาษาที่คุณเลือกได้",
                explainerContinue = "ดำเนินการต่อ"
            ),
            CaseStatusLocale(Locale.forLanguageTag("tr"), "🇹🇷",
                "Case Status'a Hoş Geldiniz.\nLütfen aşağıdan dilinizi seçin.",
                "Türkçe ile devam edin",
                explainerTitle = "Case Status'ta çeviri",
                explainerBody = "Yukarıdaki simgeyi her gördüğünüzde, seçtiğiniz dile metni çevirmek için üzerine dokunabilirsiniz",
                explainerContinue = "Devam et"
            ),
            CaseStatusLocale(Locale.forLanguageTag("tk"), "🇹🇲",
                "Case Status-a hoş geldiňiz.\nAşakdaky dil saýlaň.",
                "Türkmen dilinde dowam et",
                explainerTitle = "Case Status-da terjime",
                explainerBody = "Ýokardaky nyşany görýän wagtyňyz, saýlanan diliňize tekst terjime etmek üçin oňa degip bilersiňiz",
                explainerContinue = "Dowam et"
            ),
            CaseStatusLocale(Locale.forLanguageTag("uk"), "🇺🇦",
                "Ласкаво просимо до Case Status.\nВиберіть свою мову нижче.",
                "Продовжити українською мовою",
                explainerTitle = "Переклад у Case Status",
                explainerBody = "Щоразу, коли ви бачите піктограму вище, ви можете натиснути на неї, щоб перекласти текст вибраною вами мовою",
                explainerContinue = "Продовжити"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ur"), "🇵🇰",
                "کیس کی حیثیت میں خوش آمدید۔\n براہ کرم اپنی زبان نیچے منتخب کریں۔",
                "اردو میں جاری رکھیں",
                explainerTitle = "Case Status میں ترجمہ",
                explainerBody = "جب بھی آپ اوپر والے آئیکن کو دیکھیں، آپ منتخب کردہ زبان میں متن کا ترجمہ کرنے کے لیے اس پر ٹیپ کر سکتے ہیں",
                explainerContinue = "جاری رکھیں"
            ),
            CaseStatusLocale(Locale.forLanguageTag("ug"), "🇨🇳",
                "Case Status غا خۇش كەپسىز.\nتىلىڭىزنى تۆۋەندە تاللاڭ.",
                "ئۇيغۇرچە داۋام قىلىڭ",
                explainerTitle = "Case Status-دا تەرجىمە",
                explainerBody = "يۇقىرىدىكى بەلگىنى كۆرسىڭىز، تاللىغان تىلىڭىزغا تېكىستنى تەرجىمە قىلىش ئۈچۈن ئۇنى بېسىپ قويالايسىز",
                explainerContinue = "داۋام قىلىڭ"
            ),
            CaseStatusLocale(Locale.forLanguageTag("uz"), "🇺🇿",
                "Case Status'ga xush kelibsiz.\nIltimos, tilingizni quyida tanlang.",
                "O'zbek tilida davom etish",
                explainerTitle = "Case Status'da tarjima",
                explainerBody = "Yuqoridagi belgini ko'rganingizda, tanlangan tilga matnni tarjima qilish uchun uni bosishingiz mumkin",
                explainerContinue = "Davom etish"
            ),
            CaseStatusLocale(Locale.forLanguageTag("vi"), "🇻🇳",
                "Chào mừng bạn đến với Case Status.\nVui lòng chọn ngôn ngữ của bạn dưới đây.",
                "Tiếp tục bằng tiếng Việt",
                explainerTitle = "Dịch trong Case Status",
                explainerBody = "Mỗi khi bạn nhìn thấy biểu tượng ở trên, bạn có thể nhấn vào nó để dịch văn bản sang ngôn ngữ đã chọn",
                explainerContinue = "Tiếp tục"
            ),
            CaseStatusLocale(Locale.forLanguageTag("cy"), "🏴󠁧󠁢󠁷󠁬󠁳󠁿",
                "Croeso i Case Status.\nDewiswch eich iaith isod.",
                "Parhau yn y Gymraeg",
                explainerTitle = "Cyfieithu yn Case Status",
                explainerBody = "Bob tro y gwelwch yr eicon uchod, gallwch ei dapio i gyfieithu'r testun i'ch iaith a ddewiswyd",
                explainerContinue = "Parhau"
            ),
            CaseStatusLocale(Locale.forLanguageTag("xh"), "🇿🇦",
                "Wamkelekile kwiNqanaba leTyala.\nCofa ulwimi lwakho apha ngezantsi.",
                "Qhubeka ngesiXhosa",
                explainerTitle = "Ukuguqulela kwi-Case Status",
                explainerBody = "Nanini na ubona uphawu olungentla, unokuluchukumisa ukuguqulela umbhalo kulwimi olukhethileyo",
                explainerContinue = "Qhubeka"
            ),
            CaseStatusLocale(Locale.forLanguageTag("yi"), "🇮🇱",
                "ברוך הבא צום Case Status.\nאויסקלייַבן דיין שפּראַך אונטן.",
                "פאָרזעצן אין ייִדיש",
                explainerTitle = "תרגום אין Case Status",
                explainerBody = "יעדן מאָל איר זעט די סמל אויבן, איר קענט דריקט אויף אים צו איבערזעצן די טעקסט אין דיין אויסגעקליבן שפּראַך",
                explainerContinue = "פאָרזעצן"
            ),
            CaseStatusLocale(Locale.forLanguageTag("yo"), "🇳🇬",
                "Kaabo si Case Status.\nYan ede re ni isale.",
                "Tesiwaju ni Yoruba",
                explainerTitle = "Itumọ ni Case Status",
                explainerBody = "Nigbakugba ti o ba rii aami loke, o le tẹ lati tumọ ọrọ naa si ede ti o yan",
                explainerContinue = "Tesiwaju"
            ),
            CaseStatusLocale(Locale.forLanguageTag("zu"), "🇿🇦",
                "Siyakwamukela ku-Case Status.\nKhetha ulimi lwakho ngezansi.",
                "Qhubeka ngesiZulu",
                explainerTitle = "Ukuhumusha ku-Case Status",
                explainerBody = "Njalo uma ubona uphawu olungenhla, ungachofa ukuze uhume umbhalo kolimi olukhethiwe",
                explainerContinue = "Qhubeka"
            ),
        )

        // Tagalog and Filipino share one entry, as do Norwegian and Bokmål, so their codes count as
        // the same language. Chinese also has to agree on Traditional or Simplified.
        private fun isLanguageMatch(candidate: Locale, with: Locale): Boolean =
            candidate.language == with.language && (candidate.language != "zh" || isTraditionalChinese(candidate) == isTraditionalChinese(with)) ||
                (candidate.language == "tl" || candidate.language == "fil") && (with.language == "tl" || with.language == "fil") ||
                (candidate.language == "no" || candidate.language == "nb") && (with.language == "no" || with.language == "nb")

        /**
         * Decides Simplified versus Traditional for a Chinese locale. An explicit script wins:
         * zh-Hant-CN counts as Traditional and zh-Hans-TW as Simplified, because a non-empty
         * script never reaches the country test. Only when no script is given does the region
         * decide, and TW, HK and MO mean Traditional. So zh-TW and zh-HK give true, while zh,
         * zh-CN and zh-SG give false. Locale.forLanguageTag title-cases the script and upper-cases
         * the region, so lower-case input such as zh-hant or zh-tw still compares equal to these
         * constants. The zh-TW entry itself evaluates true and the zh-CN entry false, which is
         * what splits the two.
         */
        private fun isTraditionalChinese(locale: Locale): Boolean =
            locale.script == "Hant" || locale.script.isEmpty() && locale.country in listOf("TW", "HK", "MO")

        /**
         * Maps a BCP 47 tag to an entry by language (see isLanguageMatch). For example, "pt-BR"
         * gives the pt entry, and "ES" gives the es entry because Locale lowercases the language.
         * "fil-PH" gives the tl entry and "nb-NO" the no entry through isLanguageMatch. A tag whose parsed language matches no entry
         * yields EnUs.
         */
        fun forLanguageTag(languageTag: String): CaseStatusLocale {
            // Java's Locale.forLanguageTag does not throw on ill-formed input; it ignores the
            // first bad subtag and everything after it, and keeps what parsed before. A tag with a
            // well-formed language and a broken suffix therefore still resolves by its language.
            // Only the parsed language takes part in matching, plus script and region for Chinese;
            // variants and extensions are parsed and then ignored. For example, de-CH-1996 yields
            // the de entry and ja-JP-u-ca-japanese yields the ja entry.
            val languageLocale = Locale.forLanguageTag(languageTag)
            // First match in list order wins. See the note on supported for zh-TW.
            return supported.find { isLanguageMatch(it.locale, languageLocale) }
                ?: EnUs
        }

        /**
         * Resolves the language from device and app settings rather than from stored data. It
         * picks a single locale list by priority, then walks that list in preference order and
         * returns the first entry that any position matches. Unlike a single tag, a list lets a
         * later preference win when earlier ones have no entry, so a list of kl-GL, fr-FR, de
         * gives the fr entry. Nothing is cached: AppCompat and platform state are read on every
         * call, so calling again after the app locales change reflects the new setting.
         */
        fun forDefaultLocale(): CaseStatusLocale {
            // Per-app locales as set through AppCompatDelegate.setApplicationLocales. The list is
            // empty when the app has not set any, and that emptiness is what lets the choice below
            // fall through to the system list.
            val localeList = AppCompatDelegate.getApplicationLocales()
            // The device-wide preference list as the platform reports it. It is fetched
            // unconditionally, even when the app list is non-empty and this value then goes
            // unused.
            val systemLocaleList = LocaleListCompat.getDefault()
            // Chooses exactly one list and never merges them: the app list when it has any entry,
            // otherwise the system list, otherwise a one-item list holding the JVM default. The
            // choice rests on emptiness alone, before any matching, so once the app list has
            // entries the system list is never searched. For example, an app list of kl with a
            // system list of fr ends in the final fallback and returns EnUs, not the fr entry.
            val locales = when {
                // isEmpty is LocaleListCompat's Java getter read as a Kotlin property, and not()
                // turns it into a test that the list has entries.
                localeList.isEmpty.not() -> localeList
                // Reached only when the app has no locales of its own. The last branch covers an
                // empty platform list as well, so the loop below always has at least
                // Locale.getDefault() to examine and never runs zero times.
                systemLocaleList.isEmpty.not() -> systemLocaleList
                else -> LocaleListCompat.create(Locale.getDefault())
            }
            // Walks positions in preference order, index 0 first, and stops at the first position
            // that has any supported match. It does not look further down for a closer match: for
            // pt-BR followed by es, the pt entry wins even though es also has an entry. Each
            // position is checked against the whole supported list, so the work grows with the
            // list size times the number of entries.
            for (i in 0 until locales.size()) {
                // LocaleListCompat.get is declared nullable, so the element arrives as a Locale?
                // and has to be checked before it can be passed to the matcher.
                val languageLocale = locales.get(i)
                // A null slot is skipped rather than ending the search, so the preferences after
                // it are still tried in order.
                if (languageLocale != null) {
                    // Uses the same front-to-back scan and first-match rule as the other two
                    // resolvers. A zh-HK device locale therefore passes over the zh-CN entry,
                    // whose script test disagrees, and lands on the zh-TW entry, while a fil-PH
                    // locale lands on the tl entry.
                    val supportedLocale =
                        supported.find { isLanguageMatch(it.locale, languageLocale) }
                    // A miss at this position is not final; the loop goes on to the next
                    // preference instead of falling back at once.
                    if (supportedLocale != null) {
                        // Returns straight out of the loop, so positions after the first match are
                        // never examined.
                        return supportedLocale
                    }
                }
            }

            // Reached only when no position in the chosen list matched any entry, or every
            // position was null. The system list is not looked at here even if the app list was
            // the one searched, so the result is EnUs whatever the device-wide setting holds.
            return EnUs
        }

        /**
         * Resolves the language stored on the person. A null userLanguage gives EnUs. A set value
         * goes through the same matching as forLanguageTag, so "zh-TW" gives the zh-TW entry
         * and an unrecognised code gives EnUs.
         */
        fun forPerson(person: Person): CaseStatusLocale {
            // Read once into a local val, so the null test below can narrow it to String for the
            // parse. A local keeps that narrowing valid however Person declares the property.
            val userLanguage = person.userLanguage

            // Only null takes this early path. Any non-null value, including one that parses to an
            // unsupported language, goes through parsing and may still end at EnUs.
            if (userLanguage == null) {
                // The same object as the no-match fallback. A caller gets EnUs both when the
                // person has no language stored and when the stored one is unmatched, and cannot
                // tell the two apart from the return value.
                return EnUs
            } else {
                // The parse, scan and fallback steps here repeat those of forLanguageTag. For any
                // non-null stored value, forPerson therefore returns the same entry that
                // forLanguageTag returns for that string, and keeping the steps identical keeps
                // the two resolving alike. For example, a stored nb-NO parses to language nb and
                // matches the no entry through the Norwegian rule in isLanguageMatch.
                val languageLocale = Locale.forLanguageTag(userLanguage)
                // Scans supported from the front, so list order decides ties here as well. When
                // the stored language has no entry, as with a stored kl-GL, it falls back to EnUs.
                return supported.find { isLanguageMatch(it.locale, languageLocale) }
                    ?: EnUs
            }
        }
    }
}
