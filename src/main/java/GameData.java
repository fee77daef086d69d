/*
 * Holds the game's shared static data and settings. This includes localized string arrays with one
 * entry per language index, the textTable that numbers those arrays, resource names, sprite,
 * animation and tile tables, per-level settings, image and data caches, and a sine table. Strings
 * are read as textTable[id][language], where language follows the order of languageCodes. load and
 * save move language, volume, vibration, three high scores and GameView.selectedSlot to and from a
 * byte buffer using the big-endian readInt and writeInt helpers. addHighScore keeps the score
 * table ordered highest first. All members are static, so every caller reads and writes the same
 * state.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A final class made only of static members, so its tables and settings act as one global store
 * that every screen shares; a write from one caller is seen by all others.
 */
public final class GameData {
	
	/**
	 * The position in this array fixes the language index 0 to 4 that the localized arrays below
	 * and the language field use. A new language needs an entry at the same position in each
	 * localized array.
	 */
	public static final String[] languageCodes = {"en", "fr", "de", "it", "es"};
	/**
	 * Display names in the same index order as languageCodes. load treats any stored language at
	 * or above this array's length, 5, as outside the known set.
	 */
	public static final String[] languageNames = {"Vi\u00ea\u0323t Nam", "Fran\u00e7ais", "Deutsch", "Italiano", "Espa\u00f1ol"};
	
	/**
	 * Rows 0 and 1 of textTable point at yesLabels and noLabels; each array is indexed by the
	 * language field.
	 */
	public static final String[] yesLabels = {"Co\u0301", "Oui", "Ja", "Si", "S\u00ed"};
	public static final String[] noLabels = {"Kh\u00f4ng", "Non", "Nein", "Kh\u00f4ng", "Kh\u00f4ng"};
	/**
	 * Rows 2 to 6 of textTable come from backLabels through pauseLabels, in the same order as they
	 * are declared here.
	 */
	public static final String[] backLabels = {"Tr\u01a1\u0309 la\u0323i", "Retour", "Zur\u00fcck", "Indietro", "Atr\u00e1s"};
	/**
	 * All five entries hold the same text, so this label reads the same whatever language is set.
	 */
	public static final String[] okLabels = {"Ok", "Ok", "Ok", "Ok", "Ok"};
	public static final String[] cancelLabels = {"Thoa\u0301t", "Annuler", "Abbrechen", "Annulla", "Cancelar"};
	public static final String[] clearLabels = {"G\u01a1\u0303", "Effacer", "G\u01a1\u0303", "G\u01a1\u0303", "Eliminar"};
	public static final String[] pauseLabels = {"Ta\u0323m d\u01b0\u0300ng", "Ta\u0323m d\u01b0\u0300ng", "Ta\u0323m d\u01b0\u0300ng", "Pausa", "Pausa"};

	/**
	 * Rows 7 and 8 of textTable. Some entries end in a space, which is part of the stored string.
	 */
	public static final String[] waitMessages = {"Xin ch\u01a1\u0300 xi\u0301u..he..he..", "Veuillez patienter... ", "Bitte warten... ", "Attendere prego...", "Por favor, espere..."};
	public static final String[] lowMemoryMessages = {"Tr\u00f4\u0301ng b\u00f4\u0323 nh\u01a1\u0301!", "Lib\u00e9rez de la m\u00e9moire !", "Sorgen Sie f\u00fcr mehr Speicherplatz!", "E\u2019 necessario maggior spazio di memoria!", "\u00a1Libera algo de memoria!"};

	/**
	 * Rows 9 to 12 of textTable, in the order off, low, normal, on. Reordering these declarations
	 * alone does not change the row numbers, because textTable lists the arrays by name.
	 */
	public static final String[] offLabels = {"T\u0103\u0301t", "D\u00e9sactiv\u00e9", "Aus", "Disattivato", "Desactivado"};
	public static final String[] lowLabels = {"Low", "Bas", "Leise", "Basso", "Bajo"};
	public static final String[] normalLabels = {"Bi\u0300nh th\u01b0\u01a1\u0300ng", "Bi\u0300nh th\u01b0\u01a1\u0300ng", "Bi\u0300nh th\u01b0\u01a1\u0300ng", "Normale", "Bi\u0300nh th\u01b0\u01a1\u0300ng"};
	public static final String[] onLabels = {"M\u01a1\u0309", "Activ\u00e9", "Ein", "Attivato", "Activado"};

	/**
	 * Rows 13 to 16 of textTable: quitPrompts, menuPrompts, resetLabels and deleteSavePrompts, in
	 * that order.
	 */
	public static final String[] quitPrompts = {"Ba\u0323n mu\u00f4\u0301n thoa\u0301t?", "Voulez-vous quitter ?", "M\u00f6chten Sie das Spiel beenden?", "Preferisci terminare il gioco?", "\u00bfQuieres abandonar?"};
	public static final String[] menuPrompts = {"Ba\u0323n co\u0301 mu\u00f4\u0301n tr\u01a1\u0309 la\u0323i Menu chi\u0301nh?", "Voulez-vous revenir au menu principal?", "M\u00f6chtest du zur\u00fcck ins Hauptmen\u00fc?", "Tornare al menu principale?", "\u00bfQuieres volver al men\u00fa principal?"};
	public static final String[] resetLabels = {"Ca\u0300i la\u0323i game", "R\u00e9initialiser", "Zur\u00fccksetzen", "Ripristina", "Restablecer juego"};
	public static final String[] deleteSavePrompts = {"Ba\u0323n ch\u0103\u0301c ch\u0103\u0301n mu\u00f4\u0301n xo\u0301a t\u00e2\u0301t ca\u0309 ti\u00ea\u0301n tri\u0300nh cu\u0309a ba\u0323n?", "Voulez-vous vraiment effacer toutes vos sauvegardes ?", "M\u00f6chtest du wirklich alle gespeicherten Spiele l\u00f6schen?", "Eliminare tutti i dati salvati?", "\u00bfEst\u00e1s seguro que quieres borrar todos los datos?"};

	/**
	 * Rows 17 to 27 of textTable are playLabels through languageLabels, in declaration order.
	 */
	public static final String[] playLabels = {"Ch\u01a1i", "Jouer", "Spielen", "Gioca", "Jugar"};
	public static final String[] highScoreLabels = {"\u0110i\u00ea\u0309m cao", "\u0110i\u00ea\u0309m cao", "\u0110i\u00ea\u0309m cao", "Punteggi massimi", "Puntuaci\u00f3n m\u00e1xima"};
	public static final String[] optionsLabels = {"Tu\u0300y cho\u0323n", "Tu\u0300y cho\u0323n", "Optionen", "Opzioni", "Opciones"};
	public static final String[] soundLabels = {"\u00c2m thanh", "Son", "\u00c2m thanh", "Audio", "Sonido"};
	public static final String[] vibrationLabels = {"Rung", "Vibreur", "Rung", "Vibratore", "Vibrador"};
	public static final String[] helpLabels = {"Tr\u01a1\u0323 giu\u0301p", "Aide", "Hilfe", "Aiuto", "Ayuda"};
	public static final String[] controlsLabels = {"\u0110i\u00ea\u0300u khi\u00ea\u0309n", "Contr\u00f4les", "Steuerung", "Comandi", "Controles"};
	public static final String[] instructionsLabels = {"Gi\u01a1\u0301i thi\u00ea\u0323u", "Gi\u01a1\u0301i thi\u00ea\u0323u", "Anleitung", "Istruzioni", "Instrucciones"};
	public static final String[] creditsLabels = {"Ca\u0301m \u01a1n", "Cr\u00e9dits", "Ca\u0301m \u01a1n", "Ca\u0301m \u01a1n", "Cr\u00e9ditos"};
	public static final String[] quitLabels = {"Thoa\u0301t", "Quitter", "Beenden", "Esci", "Abandonar"};
	public static final String[] languageLabels = {"Ng\u00f4n ng\u01b0\u0303", "Langue", "Sprache", "Lingua", "Idioma"};

	/**
	 * Row 28 of textTable. The '=' marks sit between sentences here, and in other arrays right
	 * after a hyphen inside a split word, so they act as break points rather than characters meant
	 * for display; none of the methods here split on them.
	 */
	public static final String[] controlsText = 
	{
		"S\u01b0\u0309 du\u0323ng ca\u0301c phi\u0301m 5 chi\u00ea\u0300u  (ho\u0103\u0323c 2,4,6,8) \u0111\u00ea\u0309 di chuy\u00ea\u0309n Leo and Flex.=S\u01b0\u0309 du\u0323ng phi\u0301m 5 chi\u00ea\u0300u trung tam( HA\u0300NH \u0110\u00d4\u0323NG ) ho\u0103\u0323c phi\u0301m s\u00f4\u0301 5 \u0111\u00ea\u0309 quang Flex l\u00ean phi\u0301a tr\u01b0\u01a1\u0301c, ho\u0103\u0323c \u0111\u00ea\u0309 di chuy\u00ea\u0309n chi\u00ea\u0301c Thu\u0300ng G\u00f4\u0303 ho\u0103\u0323c chi\u00ea\u0301n \u0111\u00e2\u0301u v\u01a1\u0301i bo\u0323n Chim ca\u0301nh cu\u0323t.Du\u0300ng phi\u0301m l\u00ean ho\u0103\u0323c xu\u00f4\u0301ng \u0111\u00ea\u0309 di chuy\u00ea\u0309n go\u0301c quay ma\u0300n hi\u0300nh.",
		"D\u00e9placer L\u00e9o et Flex avec le pad directionnel ou 2, 8, 4, 6.=Lancer Flex tout droit avec la touche action ou 5, ou bien comme grappin (depuis et sur les cases grappin uniquement).=Haut et Bas longs permettent de l\u00e9g\u00e8rement d\u00e9placer la cam\u00e9ra.",
		"Mit Hilfe der Richtungstasten (oder 2, 8, 4, 6) Leo und Flex bewegen.= Mit der Action-Taste (oder 5) Flex geradeaus schleudern, oder greifen (auf Greiferplatten). Durch langes Dr\u00fccken auf die Aufw\u00e4rts- und Abw\u00e4rtstasten wird die Kamera leicht bewegt.",
		"Utilizzare il pad direzionale (o 2, 8, 4, 6) per spostare Leo e Flex.=Tasto action (o 5) per lanciare Flex in avanti o per usarlo come rampino (unicamente sulle caselle rampino). Su e Gi\u00f9 tenuto lungo sposta leggermente la camera.",
		"Utiliza la tecla direccional (o 2, 8, 4, 6) para desplazar a Leo y Flex.=Utiliza la tecla acci\u00f3n o 5 para lanzar a Flex, o para luchar (sobre cajas lanzadera). Pulsa durante un rato las teclas de Arriba y abajo para desplazar ligeramente la c\u00e1mara.",
	};

	/**
	 * Row 29 of textTable; it uses the same '=' break marks as controlsText between its listed
	 * points.
	 */
	public static final String[] missionText = 
	{
		"Nhi\u00ea\u0323m vu\u0323 cu\u0309a ba\u0323n:=-  Ha\u0303y ng\u0103n ch\u0103\u0323n ca\u0301c ph\u00ea\u0301 li\u00ea\u0323u kh\u00f4ng dc ra kho\u0309i pho\u0300ng.:=- Di chuy\u00ea\u0309n nh\u01b0\u0303ng ca\u0301i thu\u0300ng g\u00f4\u0303 va\u0300o chi\u00ea\u0301c \u00f4\u0301ng xanh \u0111\u00ea\u0309 pha\u0301 hu\u0309y h\u00ea\u0323 th\u00f4\u0301ng b\u0103ng truy\u00ea\u0300n.:=- Cha\u0323y ra kho\u0309i pho\u0300ng tr\u01b0\u01a1\u0301c khi mo\u0323i th\u01b0\u0301 pha\u0301t n\u00f4\u0309.:=- Ta\u0323m d\u01b0\u0300ng Game cho phe\u0301p ba\u0323n xem toa\u0300n ca\u0309nh nhi\u00ea\u0323m vu\u0323 tr\u01b0\u01a1\u0301c khi th\u01b0\u0323c hi\u00ea\u0323n.",
		"Votre mission :=- Emp\u00eacher la ferraille de sortir de la salle.=- D\u00e9placer les caisses sur le tuyau bleu pour bloquer le syst\u00e8me.=- Prendre ses pattes \u00e0 son bec pour trouver la sortie avant l'explosion.=- La touche Pause permet de voir la totalit\u00e9 de la salle.",
		"Ihre Aufgabe:=- Verhindern, dass der Schrott aus dem Raum gelangt.=- Die Kisten auf dem blauen Rohr verschieben, um das System zu zerst\u00f6ren.=- Rennen Sie durch den Ausgang um Ihr Leben, bevor der Raum explodiert.=- Mit der Pause-Taste kann die Kamera durch den ganzen Level bewegt werden.",
		"Missione:=- Impedire alla ferraglia di uscire dal locale.=- Sposta le casse sul tubo blu per ingolfare il sistema.=- Tagliare la corda al pi\u00f9 presto e uscire prima che salti tutto per aria.=- Il tasto pausa permette di muovere la camera per tutto il livello.",
		"Tu misi\u00f3n:=- Evitar que la chatarra salga de la habitaci\u00f3n.=- Desplaza las cajas sobre el tubo azul para destruir el sistema.=- Salva el pellejo atravesando la puerta de salida antes de que explote la habitaci\u00f3n.=- La tecla de pausa permite desplazar la c\u00e1mara por todo el nivel.",
	};

	/**
	 * Titles carry their level number as a text prefix. textTable lists them as rows 30 to 41 in
	 * the order 1, 2, 3, 4, 5, 8, 7, 9, 12, 11, 6, 10. Row 29 plus the level number finds the
	 * right title only for levels 1 to 5; level 8, for example, sits at row 35.
	 */
	public static final String[] levelTitle1 = {"1 - Xin cha\u0300o", "1 - Xin cha\u0300o", "1 - Hallo", "1 - Xin cha\u0300o", "1- Hola"};
	public static final String[] levelTitle2 = {"2 - Flex th\u00f4ng minh", "2 - Flex th\u00f4ng minh", "2 - Flexen oder nicht Flexen", "2 - Flex th\u00f4ng minh", "2- Flex o no Flex"};
	public static final String[] levelTitle3 = {"3 - Cha\u0323y vo\u0300ng quanh", "3 - Cha\u0323y vo\u0300ng quanh", "3 - Cha\u0323y vo\u0300ng quanh", "3 - Cha\u0323y vo\u0300ng quanh", "3 - Cha\u0323y vo\u0300ng quanh"};
	public static final String[] levelTitle4 = {"4 - Ch\u00ea\u0301t \u0111i-Bo\u0323n chim ca\u0301nh cu\u0323t \u0111a\u0301ng ch\u00ea\u0301t", "4 - Mort aux Pingouins", "4 - Tod den Pinguinen", "4 - Morite pinguini, morite", "4 - Muerte a los ping\u00fcinos"};
	public static final String[] levelTitle5 = {"5 - Nh\u01b0\u0303ng  ma\u0309nh kim loa\u0323i", "5 - M\u00e9tal Brutal", "5 - Nh\u01b0\u0303ng  ma\u0309nh kim loa\u0323i", "5 - Trucco metallico", "5 - Trampa met\u00e1lica"};
	/**
	 * Declared between levelTitle5 and levelTitle7, but only its place in textTable matters, row
	 * 35.
	 */
	public static final String[] levelTitle8 = {"8 - AeroLeo", "8 - A\u00e9roL\u00e9o", "8 - AeroLeo", "8 - AeroLeo", "8 - AeroLeo"};
	public static final String[] levelTitle7 = {"7 - Mo\u0309 chim phi th\u01b0\u01a1\u0300ng", "7 - Prise de Bec", "7 - Schnabelbrecher", "7 - Becco in volata", "7 - Salto Beak Buster"};
	public static final String[] levelTitle9 = {"9 - T\u01b0\u0300 A \u0111\u00ea\u0301n Z", "9 - D'un bout \u00e0 l'autre", "9 - Von A bis Z", "9 - Dalla A alla Z", "9 - De la A a la Z"};
	public static final String[] levelTitle12 = {"12 - Tr\u1ea7n V\u0103n B\u00ecnh", "12 - Tr\u1ea7n V\u0103n B\u00ecnh", "12 - Tr\u1ea7n V\u0103n B\u00ecnh", "12 - Tr\u1ea7n V\u0103n B\u00ecnh", "12 - Tr\u1ea7n V\u0103n B\u00ecnh"};
	public static final String[] levelTitle11 = {"11 - B\u00f4\u0301n mu\u0300a", "11 - Quatre Saisons", "11 - Vier Jahreszeiten", "11 - Quattro stagioni", "11 - Cuatro Estaciones"};
	public static final String[] levelTitle6 = {"6 - Tha\u0309m bay", "6 - Tapis Volants", "6 - Fliegende Teppiche", "6 - Tappeti volanti", "6 - Alfombras voladoras"};
	public static final String[] levelTitle10 = {"10 - C\u00f4ng ty Tr\u1ea7n V\u0103n B\u00ecnh", "10 - Labyrinthe", "10 - M\u00ea cung", "10 - Labirintico", "10 - Laberinto "};

	/**
	 * Row 42 of textTable. It is the first of the story and tutorial lines, which run through row
	 * 88.
	 */
	public static final String[] storyIntro1 = {"Ahaa, \u0111\u00e2y chi\u0301nh la\u0300 n\u01a1i ma\u0300 ho\u0323 \u0111ang x\u00e2y d\u01b0\u0323ng ca\u0301i nha\u0300 ma\u0301y \u0111a\u0301ng nguy\u00ea\u0300n ru\u0309a ... ", "Alors c'est ici qu'ils fabriquent leur fichue machine... ", "Aha, hier bauen sie also ihre verdammte Maschine... ", "Ah-ha, ecco dove costruiscono la dannata macchina... ", "Ahaa, entonces es aqu\u00ed donde fabrican su maldita m\u00e1quina... "};
	/**
	 * Row 43 of textTable.
	 */
	public static final String[] tutorialLeftRight = {"\u0110u\u0301ng v\u00e2\u0323y,ha\u0303y b\u0103\u0301t \u0111\u00e2\u0300u \u0111i xung quanh b\u0103\u0300ng ca\u0301ch s\u01b0\u0309 du\u0323ng phi\u0301m TRA\u0301I va\u0300 PHA\u0309I", "Oui, pour commencer \u00e0 explorer, va \u00e0 DROITE et \u00e0 GAUCHE.", "Ja, sieh dich mit LINKS und RECHTS erst einmal um.", "S\u00ec, dai un'occhiata in giro andando a SINISTRA e a DESTRA.", "S\u00ed, para empezar a explorar, utiliza IZQUIERDA y DERECHA."};
	/**
	 * Rows 44 and 45 of textTable: exitDoorText, then escapeDoorText.
	 */
	public static final String[] exitDoorText = {"Nhi\u0300n, \u0111o\u0301 la\u0300 l\u00f4\u0301i thoa\u0301t! Nh\u01b0ng no\u0301 \u0111ang \u0111o\u0301ng.", "Tiens, une porte EXIT ! Elle est ferm\u00e9e.", "Oh, eine Ausgangst\u00fcr! Sie ist geschlossen.", "Guarda, un porta di USCITA! Ma \u00e8 chiusa.", "Mira, \u00a1una puerta de SALIDA! Est\u00e1 cerrada."};
	public static final String[] escapeDoorText = {"\u0110\u01b0\u0300ng lo l\u0103\u0301ng, Chu\u0301ng ta se\u0303 thoa\u0301t kho\u0309i kho\u0309i \u0111\u00e2y b\u0103\u0300ng no\u0301 n\u00ea\u0301u nh\u01b0 kh\u00f4ng khi\u0301 \u01a1\u0309 \u0111\u00e2y v\u01b0\u01a1\u0323t qua\u0301 nhi\u00ea\u0323t \u0111\u00f4\u0323 cho phe\u0301p ... ", "T'inqui\u00e8te, elle nous permettra de nous \u00e9chapper tout \u00e0 l'heure si y'a le feu aux poudres... ", "Keine Sorge, durch die T\u00fcr k\u00f6nnen wir fliehen, wenn es hier drin zu hei\u00df wird... ", "Niente paura, \u00e8 di l\u00e0 che usciremo quando comincer\u00e0 a fare caldo... ", "No te preocupes, escaparemos a trav\u00e9s de la puerta si empieza a hacer demasiado calor aqu\u00ed... "};

	/**
	 * Row 46 of textTable. Its last entry puts a '=' right after a hyphen inside a word, so a
	 * break mark can fall mid-word.
	 */
	public static final String[] flyFailText = {"Hey, T\u00f4i co\u0301 n\u00ean... nha\u0309y kh\u00f4ng??? Ba\u0323n n\u00ean nh\u01a1\u0301 r\u0103\u0300ng bay la\u0300 vi\u00ea\u0323c kh\u00f4ng th\u00ea\u0309 \u0111\u00f4\u0301i v\u01a1\u0301i t\u00f4i, ngay ca\u0309 nha\u0309y cu\u0303ng kh\u00f4ng pha\u0309i s\u01a1\u0309 tr\u01b0\u01a1\u0300ng cu\u0309a t\u00f4i... ", "Hey je fais quoi l\u00e0, je tombe ? Tu te souviens que je ne vole pas, et que question saut c'est pas \u00e7a non plus... ", "He, was soll ich tun... vielleicht fallen? Du wei\u00dft doch, dass ich kein toller Flieger bin, und Springen ist auch nicht meine Spezialit\u00e4t... ", "Che dovrei fare, cadere??? Sai che volo meno di un pollo, e non sono nemmeno campione di salto... ", "Hey, \u00bfqu\u00e9 hago pues... caerme? Recuerda que mis habilidades para volar son rid\u00edculas, y saltar tampoco es mi especia-=lidad... "};
	/**
	 * Row 47 of textTable; its German entry also splits a word with '-='.
	 */
	public static final String[] springHintText = {"C\u01b0\u0301 \u0111i v\u00ea\u0300 phi\u0301a tr\u01b0\u01a1\u0301c \u0111i, \u0111\u01b0\u0300ng lo l\u0103\u0301ng; T\u00f4i co\u0301 th\u00ea\u0309 th\u00e2\u0301y nh\u01b0\u0303ng ca\u0301i Lo\u0300 Xo B\u00e2\u0323t Nha\u0309y \u0111ang \u01a1\u0309 xung quanh chu\u0301ng ta.", "Vas-y, pas de souci, je vois un RESSORT l\u00e0-dessous qui te permettra de remonter au besoin.", "Weiter, keine Angst, da unten sehe ich ein FEDER, die uns im Notfall wieder hochs-=chleudert.", "Buttati, niente paura, vedo una MOLLA laggi\u00f9 che ci far\u00e0 rimbalzare su se occorre.", "Adelante, no te preocupes; puedo ver un MUELLE ah\u00ed abajo que nos permitir\u00e1 rebotar en caso necesario."};
	/**
	 * Row 48 of textTable.
	 */
	public static final String[] penguinHintText = {"\u0110o\u0301 la\u0300 m\u00f4\u0323t con chim ca\u0301nh cu\u0323t, no\u0301 \u0111ang tu\u00e2\u0300n tra, nh\u00e2\u0301n HA\u0300NH \u0110\u00d4\u0323NG (ho\u0103\u0323c  5) \u0111\u00ea\u0309 \u0111a\u0301nh va\u0300o no\u0301 !  Chu\u0301ng ta se\u0303 co\u0301 th\u00eam 1 i\u0301t \u0111i\u00ea\u0309m th\u01b0\u01a1\u0309ng...  ", "Un pingouin, vite, appuie sur ACTION (ou 5) pour le d\u00e9zinguer ! Ce sera notre bonus... ", "Ein Pinguin, SCHNELL, dr\u00fcck ACTION (oder 5), um ihm eine zu verpassen! Das wird unser Bonus... ", "Un pinguino, presto, premi ACTION (o 5) per tramortirlo! Sar\u00e0 il nostro bonus... ", "Un ping\u00fcino, DATE PRISA, pulsa ACCI\u00d3N (\u00f3 5) para DARLE UNA BOFETADA! Ser\u00e1 nuestro bonus... "};
	/**
	 * Rows 49 and 50 of textTable. conveyorText and blueTubeText are adjacent both here and in the
	 * table, and the second continues the first with a leading ellipsis.
	 */
	public static final String[] conveyorText = {"\u0110\u00e2y la\u0300 d\u00e2y truy\u00ea\u0300n l\u0103\u0301p ra\u0301p! N\u00ea\u0301u nh\u01b0 t\u00f4i \u0111u\u0301ng ph\u00ea\u0301 li\u00ea\u0323u se\u0303 va\u0300o t\u01b0\u0300 \u0111\u00e2y...", "La fameuse CHAINE de MONTAGE ! Les pi\u00e8ces arrivent donc par ici... ", "Das ber\u00fchmte MONTAGEBAND! Wenn ich das richtig sehe, kommt der Schrott hier an... ", "Toh, la CATENA DI MONTAGGIO! Se non mi sbaglio, la ferraglia dovrebbe entrare da qui...", "\u00a1As\u00ed que esta es la CADENA DE MONTAJE! Las piezas de metal entran por aqu\u00ed... "};
	public static final String[] blueTubeText = {"... \u0111u\u0301ng r\u00f4\u0300i, va\u0300 no\u0301 thoa\u0301t ra kho\u0309i c\u0103n pho\u0300ng qua ca\u0301i \u00d4\u0301ng Xanh kia.", "... oui, et elles sont absorb\u00e9es par le TUYAU BLEU.", "... und verschwindet durch das BLAUE ROHR.", "...gi\u00e0, e viene espulsa attraverso il TUBO BLU.", "... s\u00ed, y salen de la habitaci\u00f3n mediante el TUBO AZUL."};

	/**
	 * Rows 51 to 55 of textTable, from destroyMachineText to apocalypseText, adjacent in both
	 * declaration and table order.
	 */
	public static final String[] destroyMachineText = {"Chu\u0301ng ta se\u0303 cu\u0300ng pha\u0301 hu\u0309y ca\u0301i d\u00e2y chuy\u00ea\u0300n qua\u0301i quy\u0309 na\u0300y!", "Faut qu'on casse ce truc infernal !", "Wir m\u00fcssen diese teuflische Maschine zerst\u00f6ren!", "Dobbiamo distruggere questa macchina infernale!", "\u00a1Tenemos que destruir esta malvada m\u00e1quina!"};
	public static final String[] pushCrateText = {"T\u00f4i bi\u00ea\u0301t chu\u0301ng ta co\u0301 th\u00ea\u0309 la\u0300m \u0111\u01b0\u01a1\u0323c! Ha\u0303y bo\u0309 ca\u0301i thu\u0300ng g\u00f4\u0303 na\u0300y va\u0300o trong ca\u0301i \u00f4\u0301ng xanh, no\u0301 se\u0303 g\u00e2y ke\u0323t va\u0300 pha\u0301 hu\u0309y h\u00ea\u0323 th\u00f4\u0301ng!", "Tu sais quoi, on va pousser cette CAISSE dans le TUYAU, \u00e7a va bloquer la machine !", "Ich wei\u00df, was wir machen! Wir schieben diese KISTE ins ROHR, dadurch wird das System zerst\u00f6rt!", "T\u00f4i bi\u1ebft l\u00e0m th\u1ebf n\u00e0o! CASE \u0111\u1ea9y \u0111i\u1ec1u n\u00e0y trong \u0111\u01b0\u1eddng \u1ed1ng, l\u0169 xe!", "\u00a1Ya s\u00e9 lo que haremos! Vamos a empujar esta CAJA hacia el TUBO, \u00a1destruir\u00e1 el sistema!"};
	public static final String[] actionKeyQuestion = {"T\u00f4i pha\u0309i  nh\u00e2\u0301n phi\u0301m HA\u0300NH \u0110\u00d4\u0323NG \u01b0?", "En appuyant sur ACTION, c'est \u00e7a ?", "Mit der ACTION Taste, richtig?", "Premendo su ACTION, giusto?", "Pulsando la tecla ACCI\u00d3N \u00bfverdad?"};
	public static final String[] exactlyText = {"Chi\u0301nh xa\u0301c!", "Pr\u00e9cis\u00e9ment !", "Genau!", "Chi\u0301nh xa\u0301c!", "\u00a1Exacto!"};
	public static final String[] apocalypseText = {"Ha ha ha, d\u00e2y chuy\u00ea\u0300n s\u0103\u0301p n\u00f4\u0309 r\u00f4\u0300i =se\u0303 nhanh th\u00f4i! Mo\u0323i th\u01b0\u0301 se\u0303 n\u00f4\u0309 tung! Cha\u0323y nhanh l\u00ean, Ti\u00ea\u0301n \u0111\u00ea\u0301n g\u00e2\u0300n ca\u0301nh c\u01b0\u0309a thoa\u0301t!", "SCHBLIM BLAM, l'Apocalypse est proche ! TOUT VA PETER ! Vite, retournons \u00e0 la porte EXIT.", "SCHBLIM BLAM, die Apokalypse ist nahe! ALLES GEHT IN DIE LUFT! Lauf Leo, SCHNELL zum Ausgang!", "PATAPUM, arriva l'Apocalisse! STA PER SALTARE TUTTO! Corri Leo, CORRI verso la porta di USCITA!", "\u00a1SCHBLIM BLAM, el Apocalipsis est\u00e1 cerca! \u00a1VA A SALTAR TODO POR LOS AIRES! Corre Leo, CORRE hacia la puerta de SALIDA!"};

	/**
	 * Row 56 of textTable.
	 */
	public static final String[] springUseText = {"S\u01b0\u0309 du\u0323ng Lo\u0300 Xo B\u00e2\u0323t Nha\u0309y \u0111\u00ea\u0309 quay tr\u01a1\u0309 v\u00ea\u0300 ch\u00f4\u0303 cu\u0309!", "Utilise les RESSORTS pour remonter !", "Benutz die FEDERN um wieder hoch zu springen!", "Sfrutta le MOLLE per rimbalzare!", "\u00a1Utiliza los MUELLES para rebotar!"};

	/**
	 * Row 57 of textTable; counterHintText and roomClearedText follow at rows 58 and 59.
	 */
	public static final String[] tubeWarningText = {"Coi ch\u01b0\u0300ng! No\u0301 kh\u00f4ng pha\u0309i r\u01a1i ra t\u01b0\u0300 trong \u00f4\u0301ng, no\u0301 se\u0303 \u0111e\u0300 be\u0323p chu\u0301ng ta trong 1 gi\u00e2y!", "Attention \u00e0 ne pas tomber dans le TUYAU, il nous broierait en moins de deux.", "Achtung! Fall nicht ins ROHR, dort w\u00fcrden wir sofort zerquetscht!", "Occhio a non cadere nel TUBO, ti stritolerebbe in un attimo!", "\u00a1Cuidado! \u00a1No te caigas en el TUBO, nos aplastar\u00e1 en un segundo!"};
	/**
	 * Row 58 of textTable; its German entry splits a word with '-=' like other long lines.
	 */
	public static final String[] counterHintText = {"Ha\u0303y ki\u00ea\u0309m tra chi\u00ea\u0301c \u0111\u00f4\u0300ng h\u00f4\u0300 \u01a1\u0309 go\u0301c b\u00ean pha\u0309i. Chu\u0301ng ta c\u00e2\u0300n pha\u0309i \u0111a\u0301nh s\u00e2\u0323p c\u0103n pho\u0300ng na\u0300y tr\u01b0\u01a1\u0301c khi toa\u0300n b\u00f4\u0323 s\u00f4\u0301 ph\u00ea\u0301 li\u00ea\u0323u \u0111i va\u0300 \u00d4\u0301ng Xanh .", "Vise un peu le COMPTEUR en haut \u00e0 droite, il faut tout casser avant que le contre-ma\u00eetre ait atteint son quota de ferraille.", "Achte auf den Z\u00c4HLER rechts oben in der Ecke. Wir m\u00fcssen den Raumzers-=t\u00f6ren,ehe der Vorarbeiter die Zahl der Schrotteile abgelesen hat.", "Controlla il CONTATORE sull'angolo in alto a destra. Dobbiamo distruggere il locale prima che il caposquadra raggiunga la sua quota di ferraglia.", "Verifica el CONTADOR en la esquina superior derecha. Tenemos que derribar esta habitaci\u00f3n antes de que el capataz compruebe el n\u00famero mostrado de piezas de metal."};
	public static final String[] roomClearedText = {"Tuy\u00ea\u0323t v\u01a1\u0300i! Chu\u0301ng ta \u0111a\u0303 pha\u0301 hu\u0309y \u0111\u01b0\u01a1\u0323c c\u0103n pho\u0300ng \u0111\u00e2\u0300u ti\u00ean! Xem chu\u0301ng ta co\u0301 gi\u0300 \u01a1\u0309 \u0111\u00e2y... ", "Bravo ! On a r\u00e9ussi \u00e0 d\u00e9truire la salle pr\u00e9c\u00e9dente. Passons \u00e0 celle-ci... ", "Super! Den ersten Raum haben wir zerst\u00f6rt! Mal sehen, was hier ist... ", "Evviva! Abbiamo distrutto il primo locale. E qui cosa ci sar\u00e0... ", "\u00a1Genial! \u00a1Hemos destruido la primera habitaci\u00f3n! Vamos a ver qu\u00e9 tenemos aqu\u00ed... "};
	/**
	 * Rows 60 to 64 of textTable, grappleHintText through smallStepText, in declaration order.
	 */
	public static final String[] grappleHintText = {"Leo, ha\u0303y b\u01b0\u01a1\u0301c l\u00ean 1 chi\u00ea\u0301c mo\u0301c va\u0300 nh\u00e2\u0301n phi\u0301m 5.", "L\u00e9o... Utilise-moi comme un lasso depuis cette case GRAPPIN en appuyant sur la touche ACTION.", "Leo, wirf mir von dieser GREIFER-Platte aus ein Lasso zu, dr\u00fcck dazu ACTION.", "Leo, lanciami un lasso da questa casella RAMPINO premendo su ACTION .", "Leo, l\u00e1nzame como un lazo desde esta caja LANZADERA pulsando la tecla ACCI\u00d3N."};
	public static final String[] whatText = {"Ca\u0301i gi\u0300?", "Hein ?", "H\u00e4?", "Eh?", "\u00bfQu\u00e9?"};
	public static final String[] grappleMoveText = {"\u0110i \u0111i... ha\u0303y di chuy\u00ea\u0309n con tro\u0309 \u0111\u00ea\u0301n 1 ca\u0301i mo\u0301c kha\u0301c, sau \u0111o\u0301 nh\u00e2\u0301n 5 va\u0300 ch\u01a1\u0300, t\u00f4i se\u0303 \u0111\u01b0a ba\u0323n \u0111\u00ea\u0301n \u0111o\u0301 ngay!", "Oui, vise une autre case GRAPPIN avec le curseur, appuie \u00e0 nouveau sur ACTION et whizz, en un clin d'oeil je t'y propulse !", "Mach schon... Ziele mit dem Cursor auf eine andere GREIFER-Platte, dr\u00fccke noch mal ACTION und zack, habe ich dich!", "Avanti... Mira a un'altra casella RAMPINO con il cursore, premi ACTION di nuovo e fiondati, ti ci porto in un secondo!", "\u00a1Vamos... Busca otra caja LANZADERA con el cursor, pulsa ACCI\u00d3N otra vez y sal zumbando, te pillar\u00e9 en un segundo!"};
	public static final String[] okFriendText = {"OK ng\u01b0\u01a1\u0300i ba\u0323n th\u00f4ng minh cu\u0309a t\u00f4i,T\u00f4i se\u0303 th\u01b0\u0309 no\u0301 ngay.", "Ca marche mon petit Flex, j'essaie tout de suite.", "OK, mein n\u00fctzlicher Freund, ich versuch'es sofort!", "OK amico, ci provo subito.", "Esto funciona mi querido amigo, lo probar\u00e9 de inmediato."};
	public static final String[] smallStepText = {"M\u00f4\u0323t b\u01b0\u01a1\u0301c \u0111i nho\u0309 v\u01a1\u0301i t\u00f4i, m\u00f4\u0323t b\u01b0\u01a1\u0301c nha\u0309y kh\u00f4\u0309ng l\u00f4\u0300 v\u01a1\u0301i bo\u0323n ga\u0300 con!", "Un petit pas pour moi ; un pas de g\u00e9ant pour le poulailler !", "Ein kleiner Schritt f\u00fcr mich, ein Riesenschritt f\u00fcr die H\u00fchnerwelt!", "Un piccolo passo per me, un passo da gigante per tutto il pollame!", "\u00a1Un peque\u00f1o paso para m\u00ed, un paso de gigante para el gallinero!"};
	/**
	 * Row 65 of textTable; cannotFlyText and fallTalkText follow at rows 66 and 67, and
	 * fallTalkText holds a '=' between its two sentences.
	 */
	public static final String[] flyDirectionText = {"Hey! Nha\u0309y xu\u00f4\u0301ng phi\u0301a d\u01b0\u01a1\u0301i \u0111i! Ha\u0303y nh\u01a1\u0301 co\u0301 th\u00ea\u0309 thay \u0111\u00f4\u0309i h\u01b0\u01a1\u0301ng di chuy\u00ea\u0309n khi \u0111ang \u01a1\u0309 tr\u00ean kh\u00f4ng.", "Eh ! Oh ! L\u00e9o ! Souviens-toi que tu peux te d\u00e9placer et nous orienter en vol.", "He! Hier dr\u00fcben! Denk dran, du kannst beim Fliegen die Richtung \u00e4ndern.", "Ehi! Di qua! Ricorda che puoi spostarti e cambiare direzione a mezz'aria.", "\u00a1Eh! \u00a1Por aqu\u00ed! Acu\u00e9rdate que puedes desplazarte y cambiar de direcci\u00f3n en el aire."};
	public static final String[] cannotFlyText = {"Ba\u0323n cu\u0303ng bi\u00ea\u0301t r\u0103\u0300ng t\u00f4i kh\u00f4ng th\u00ea\u0309 bay...", "Mais tu sais bien que je ne peux pas voler...  ", "Du wei\u00dft genau, dass ich nicht fliegen kann... ", "Lo sai bene che non so volare... ", "Sabes muy bien que no puedo volar... "};
	public static final String[] fallTalkText = {"...Ch\u0103\u0301c r\u00f4\u0300i...=Mi\u0300nh cu\u0303ng \u0111ang no\u0301i v\u00ea\u0300 vi\u00ea\u0323c \u0111o\u0301, v\u00ea\u0300 vi\u00ea\u0323c nha\u0309y  xu\u00f4\u0301ng... ", "...mais oui...=Je te parle des rebonds sur les RESSORTS, des chutes... ", "Klar... =Ich meine das H\u00fcpfen auf den FEDERN beim Fallen... ", "...lo so, lo so...=Sto parlando di cadere e rimbalzare... ", "... que s\u00ed...= Te estoy hablando de rebotar, la ca\u00edda... "};

	/**
	 * Row 68 of textTable.
	 */
	public static final String[] okFlexText = {"Ooooh K Flex! Mi\u0300nh se\u0303 suy nghi\u0303 v\u00ea\u0300 vi\u00ea\u0323c \u0111o\u0301.", "Aaaah OK ! J'y penserai tr\u00e8s cher Flex.", "OK, Flex! Ich werd dran denken.", "Okkei Flex! Me ne ricorder\u00f2.", "\u00a1Aaaaah Ok Flex! Lo pensar\u00e9."};

	/**
	 * Row 69 of textTable; strangeText follows at row 70.
	 */
	public static final String[] crateTypesText = {"N\u01a1i \u0111\u00e2y \u0111u\u0301ng la\u0300 r\u00e2\u0301t ki\u0300 la\u0323; co\u0301 ca\u0309 nh\u01b0\u0303ng thu\u0300ng g\u00f4\u0303 va\u0300 nh\u01b0\u0303ng thanh nam ch\u00e2m  n\u01b0\u0303a...", "C'est bizarre, il y a des caisses en bois et d'autres en m\u00e9tal...  ", "Komisch, es gibt Kisten aus Holz und welche aus Metall... ", "Che strano;ci sono casse di legno E di ferro... ", "Es extra\u00f1o; hay cajas de madera Y de hierro... "};

	public static final String[] strangeText = {"Ba\u0323n no\u0301i KI\u0300 LA\u0323 \u01b0 ?!?!", "Vous avez dit BIZARRE ?!?!", "Sagtest du KOMISCH?!?!?!", "Strano? Hai detto STRANO?!?!", "\u00bfHas dicho EXTRA\u00d1O?!?!"};

	/**
	 * Row 71 of textTable.
	 */
	public static final String[] bonusPenguinText = {"Ba\u0323n kh\u00f4ng c\u00e2\u0300n pha\u0309i gi\u00ea\u0301t t\u00e2\u0301t ca\u0309 nh\u01b0\u0303ng con chim ca\u0301nh cu\u0323t, se\u0303 co\u0301 th\u00eam nh\u01b0\u0303ng con m\u01a1\u0301i.", "T'es pas oblig\u00e9 de refroidir tous les pingouins, c'est du BONUS.", "Du musst nicht alle Pinguine einfrieren,das ist nur ein BONUS.", "Non c'\u00e8 bisogno di congelare tutti i pinguini, questo \u00e8 un BONUS baby.", "No tienes que congelar a todos los ping\u00fcinos, es un BONUS."};

	/**
	 * Row 72 of textTable.
	 */
	public static final String[] whoDecidesText = {"\u0110\u00f4i khi t\u00f4i t\u01b0\u0323 ho\u0309i ai la\u0300 chi\u0309 huy \u01a1\u0309 \u0111\u00e2y, hay la\u0300 t\u00f4i?", "Des fois je me demande qui d\u00e9cide ? C'est toi ou c'est moi ?", "Manchmal frage ich mich, wer hier zu bestimmen hat.Du oder ich?", "A volte mi domando proprio chi comanda qui. Eh?", "A veces me pregunto qui\u00e9n est\u00e1 al mando. \u00bfAcaso soy yo?"};

	/**
	 * Row 73 of textTable; the German and Spanish entries split a word with '-='.
	 */
	public static final String[] beltSpeedText = {"Ba\u0323n kh\u00f4ng th\u00e2\u0301y r\u0103\u0300ng  \u0111\u01b0\u01a1\u0300ng B\u0102NG TRUY\u00ca\u0300N \u0111o\u0301 qua\u0301 nhanh v\u01a1\u0301i t\u00f4i a\u0300 ?", "Tu as vu que les TAPIS rouges sont trop rapides pour moi ?", "Hast du bemerkt,dass die roten F\u00d6RDER-=B\u00c4NDER zu schnell f\u00fcr mich sind?", "Non vedi che i NASTRI TRASPORTATORI sono troppo veloci per me?", "\u00bfTe has dado cuenta que las CINTAS TRAN-=SPORTADORAS rojas son demasiado r\u00e1pidas para m\u00ed? "};

	/**
	 * Row 74 of textTable.
	 */
	public static final String[] choosePathText = {"V\u00e2\u0323y chu\u0301ng ta pha\u0309i cho\u0323n 1 l\u00f4\u0301i \u0111u\u0301ng \u0111\u00ea\u0309 \u0111i...", "Bah fais les bons choix alors !", "Dann such dir die richtigen aus,damit du nicht auf der Stelle l\u00e4ufst... ", "Basta scegliere quelli gusti... ", "Entonces elige las correctas para evitar irte hacia atr\u00e1s..."};

	/**
	 * Row 75 of textTable.
	 */
	public static final String[] burningSmellText = {"M\u00f4\u0323t ca\u0301i gi \u0111o\u0301 co\u0301 ve\u0309 bi\u0301 \u00e2\u0309n ta\u0323i \u0111\u00e2y...", "Les apparences sont trompeuses... ", "Irgendetwas stimmt hier nicht... ", "Qui gatta ci cova... ", "Huele a chamusquina aqu\u00ed... "};

	/**
	 * Row 76 of textTable.
	 */
	public static final String[] tooEasyText = {"T\u00f4i ghe\u0301t nh\u00e2\u0301t la\u0300 nh\u01b0\u0303ng c\u00f4ng vi\u00ea\u0323c d\u00ea\u0303 da\u0300ng.", "Je n'aime pas quand \u00e7a a l'air trop facile.", "Gef\u00e4llt mir gar nicht, wenn es so leicht aussieht.", "Odio quando tutto sembra troppo facile.", "Lo odio cuando parece que es muy f\u00e1cil."};

	/**
	 * Row 77 of textTable.
	 */
	public static final String[] icarusText = {"Co\u0301 \u00f4ng Icarus ha\u0300i h\u01b0\u01a1\u0301c \u01a1\u0309 \u0111\u00e2y kh\u00f4ng?", "Alors Icare on s'amuse bien ?", "Na Ikarus, macht's Spa\u00df?", "Ti stai divertendo signor Icaro?", "\u00bfTe lo est\u00e1s pasando bien Sr. Icarus?"};

	/**
	 * Row 78 of textTable.
	 */
	public static final String[] burnWingsText = {"Kh\u00f4ng \u0111\u01b0\u01a1\u0323c \u0111\u00f4\u0301t cha\u0301y nh\u01b0\u0303ng \u0111\u00f4i ca\u0301nh cu\u0309a ba\u0323n tr\u00ean \u0111\u01b0\u01a1\u0300ng \u0111i, nh\u01b0\u0303ng ca\u0301i kha\u0301c se\u0303 cha\u0301y theo...", "Ne te br\u00fble pas les ailes en insistant, il y a plusieurs chemins.", "Verbrenn dir auf diesem Weg nicht die Fl\u00fcgel, es gibt noch andere... ", "Non bruciarti le ali, se non va in un modo andr\u00e0 in un altro... ", "No te quemes las alas insistiendo en este camino, hay muchos otros... "};

	/**
	 * Rows 79 and 80 of textTable. grappleStandText ends in an ellipsis that pressAgainText picks
	 * up, so the two rows must stay adjacent.
	 */
	public static final String[] grappleStandText = {"T\u00f4i se\u0303 ba\u0301m va\u0300o 1 ca\u0301i mo\u0301c, ba\u0323n se\u0303 qu\u0103ng ng\u01b0\u01a1\u0300i v\u00ea\u0300 phi\u0301a tr\u01b0\u01a1\u0301c dc ko...", "Si je suis sur une case GRAPPIN et tu veux lancer Flex tout droit... ", "Wenn ich auf einer GREIFER-Platte bin und du FLEX geradeaus schleudern willst... ", "Se mi trovo in una casella RAMPINO e tu vuoi lanciare avanti Flex... ", "Si estoy sobre una caja LANZADERA, y t\u00fa quieres lanzar a Flex todo recto... "};
	public static final String[] pressAgainText = {"...Nh\u00e2\u0301n phi\u0301m 5 l\u00e2\u0300n n\u01b0\u0303a,va\u0300 t\u00f4i se\u0303 c\u00f4\u0301 g\u0103\u0301ng h\u01a1n 1 chu\u0301t!", "...appuie \u00e0 nouveau sur ACTION et je partirais la t\u00eate la premi\u00e8re. ", "... dr\u00fcck noch einmal auf die ACTION Taste und los geht's!", "...premi ACTION di nuovo, e mi lancer\u00f2 a occhi chiusi e testa bassa!", "... pulsa la tecla ACCI\u00d3N otra vez, \u00a1saldr\u00e9 disparado con los ojos cerrados y de cabeza!"};
	/**
	 * Row 81 of textTable; refuseText and obeyText follow at rows 82 and 83.
	 */
	public static final String[] lookAroundText = {"Ha\u0303y da\u0300nh th\u01a1\u0300i gian quan sa\u0301t c\u0103n pho\u0300ng r\u00f4\u0300i ha\u0303y lao va\u0300o tr\u00e2\u0323n chi\u00ea\u0301n.", "Prend le temps de regarder la salle avant de te lancer... ", "Sieh dich im Raum um, bevor du dich ins Get\u00fcmmel st\u00fcrzt... ", "Controlla bene il locale prima di buttarti nella mischia.", "T\u00f3mate tu tiempo para observar la habitaci\u00f3n antes de lanzarte a la batalla."};
	public static final String[] refuseText = {"Ooh, Kh\u00f4ngggg, \u00f4i kh\u00f4ng mu\u00f4\u0301n...", "Mais... Euuuh... j'aime pas...", "\u00c4h..., ich will ab nicht...", "Oh nooo, non voglio...", "Oh no, no quiero..."};
	public static final String[] obeyText = {"Ba\u0323n se\u0303 la\u0300m nh\u01b0 t\u00f4i no\u0301i!", "Un point c'est tout !", "Mach schon!", "Fai come ti dico!", "\u00a1Har\u00e1s lo que yo te diga!"};
	/**
	 * Rows 84 to 88 of textTable, headGrappleText through factoryExplodeText, the last of the
	 * story lines.
	 */
	public static final String[] headGrappleText = {"Na\u0300y ga\u0300, n\u1ebfu c\u00e1i \u0111\u1ea7u c\u1ee7a t\u00f4i ch\u1ea1m m\u1ed9t ca\u0301i M\u00f3c, T\u00f4i se\u0303 c\u00f4\u0301 g\u0103\u0301ng ba\u0301m va\u0300o n\u00f3. nh\u01b0ng t\u00f4i chi\u0309 co\u0301 th\u00ea\u0309 ba\u0301m trong 1 th\u01a1\u0300i gian th\u00f4i. Ha\u0303y t\u1eadn d\u1ee5ng n\u00f3!", "L\u00e9o, il suffit que ma t\u00eate touche une case GRAPPIN pour que je m'accroche... Profites-en... ", "Leo, wenn mein Kopf eine Greiferplatte ber\u00fchrt, bleibe ich daran h\u00e4ngen... auch beim Fallen... Nutz das aus!", "Leo, mi basta toccare una casella RAMPINO con la testa per rimanerci appeso... anche in caduta... Approfittane!", "Leo, si mi cabeza toca una caja LANZADERA, me agarrar\u00e9 a ella... incluso durante la ca\u00edda... \u00a1Aprov\u00e9chala!"};
	public static final String[] janeMissingText = {"Ouaaahh \u00efaaaah \u00efaaaah \u00efaaaah \u00efaaaaaah... Chu\u0301a \u01a1i?", "Ouaaahh \u00efaaaah \u00efaaaah \u00efaaaah \u00efaaaaaah...O\u00f9 est Jane ?", "Aaaaaiiiiaaaaiiiiiaaaaaaahhhh... Wo ist Jane?", "Ouaaahh \u00efaaaah \u00efaaaah \u00efaaaah \u00efaaaaaah... Dov'\u00e8 Jane?", "Ouaaahh \u00efaaaah \u00efaaaah \u00efaaaah \u00efaaaaaah... \u00bfD\u00f3nde est\u00e1 Jane?"};
	public static final String[] finalPushText = {"Chi\u0309 co\u0300n 1 chu\u0301t n\u01b0\u0303a la\u0300 tha\u0300nh c\u00f4ng, ha\u0303y pha\u0301 hu\u0309y nha\u0300 ma\u0301y \u0111a\u0301ng nguy\u00ea\u0300n ru\u0309a na\u0300y! T\u00f4i tin t\u00f4i co\u0301 th\u00ea\u0309 BAY!", "Tous les chemins m\u00e8nent \u00e0 Rome, d\u00e9truisons cette damned machine ! I believe I can FLY !", "Alle Wege f\u00fchren nach Rom, los, zerst\u00f6ren wir die verdammte Maschine! I believe I can FLY!", "Tutte le strade portano a Roma,distruggiamo questa dannata macchina! I believe I can FLY!", "\u00a1Todos los caminos conducen a Roma, vamos a destruir esta maldita m\u00e1quina! \u00a1Creo que puedo VOLAR!"};
	public static final String[] almostDoneText = {"T\u00f4i tin chu\u0301ng ta co\u0301 th\u00ea\u0309 cha\u0323m \u0111\u00ea\u0301n B\u00c2\u0300U TR\u01a0\u0300I! Chu\u0301ng ta s\u0103\u0301p la\u0300m \u0111\u01b0\u01a1\u0323c r\u00f4\u0300it! N\u00ea\u0301u kh\u00f4ng co\u0301 nh\u01b0\u0303ng thanh kim loa\u0323i bo\u0309 \u0111i na\u0300y, Ti\u00ea\u0301n si\u0303 Ping se\u0303 kh\u00f4ng th\u00ea\u0309 ch\u00ea\u0301 ta\u0323o c\u00f4\u0303 ma\u0301y \u0111\u01b0\u01a1\u0323c n\u01b0\u0303a!", "I believe I can touch the SKY ! On a presque r\u00e9ussi ! Sans cette ferraille, Dr. Ping ne peut plus construire sa machine !", "I believe I can touch the SKY! Wir haben's fast geschafft. Ohne den Schrott kann Dr. Ping seine Maschine nicht mehr bauen!", "I believe I can touch the SKY! \u00c8 quasi fatta! Senza questa ferraglia il Dr. Ping non potr\u00e0 costruire la sua macchina!", "\u00a1Creo que puedo tocar el CIELO! \u00a1Casi lo hemos conseguido! Sin esta chatarra, el Dr. Ping no podr\u00e1 construir nunca m\u00e1s su m\u00e1quina!"};
	public static final String[] factoryExplodeText = {"Toa\u0300n b\u00f4\u0323 nha\u0300 ma\u0301y se\u0303 bi\u0323 th\u00f4\u0309i bay!Chu\u0301ng t\u00f4i \u0111ang pha\u0301 hu\u0309y c\u0103n pho\u0300ng trung t\u00e2m! Ha\u0303y ra kho\u0309i \u0111\u00e2y tr\u01b0\u01a1\u0301c khi ca\u0301i g\u00e2\u0323y k\u00ea\u0301t thu\u0301c!!!", "L'usine enti\u00e8re va exploser, L\u00e9o ! On a r\u00e9ussi \u00e0 tout d\u00e9truire ! Tirons-nous vite fait d'ici avant de finir en brochettes !!!", "Die ganze Fabrik fliegt in die Luft! Wir haben alle R\u00e4ume zerst\u00f6rt! Raus hier, bevor wir am Bratspie\u00df enden!!!", "La fabbrica sta per saltare! Abbiamo distrutto tutti i locali. Fuori di qui prima che ci faccia in spiedini!", "\u00a1La f\u00e1brica entera est\u00e1 a punto de explotar! Hemos conseguido destruir todas las habitaciones! \u00a1Salgamos de aqu\u00ed antes de que acabemos como pinchitos!"};

	/**
	 * Row 89 of textTable. Each entry holds a '$' marker; none of the methods here replace it.
	 */
	public static final String[] roomDestroyedText = {"Pho\u0300ng $ \u0111a\u0303 bi\u0323 pha\u0301 hu\u0309y!", "Salle $ d\u00e9truite !", "Raum $ zerst\u00f6rt!", "Locale $ distrutto!", "\u00a1Habitaci\u00f3n $ destruida!"};
	/**
	 * Rows 90 to 94 of textTable: bonusAlertLabels, totalScoreLabels, scoreLabels, ptsLabels and
	 * roomLabels.
	 */
	public static final String[] bonusAlertLabels = {"\u0110i\u00ea\u0309m th\u01b0\u01a1\u0309ng ", "Bonus Alerte", "Ba\u0301o \u0111\u00f4\u0323ng th\u01b0\u01a1\u0309ng", "Bonus Allerta", "Alerta Bonus"};
	public static final String[] totalScoreLabels = {"T\u00d4\u0309NG \u0110I\u00ca\u0309M", "T\u00d4\u0309NG \u0110I\u00ca\u0309M", "T\u00f4\u0309ng", "T\u00d4\u0309NG \u0110I\u00ca\u0309M", "T\u00d4\u0309NG \u0110I\u00ca\u0309M"};
	public static final String[] scoreLabels = {"\u0110i\u00ea\u0309m", "\u0110i\u00ea\u0309m", "Punktestand", "\u0110i\u00ea\u0309m", "Puntuaci\u00f3n"};
	public static final String[] ptsLabels = {"pts", "pts", "Punkte", "punti", "pts"};
	public static final String[] roomLabels = {"Pho\u0300ng", "Salle", "Raum", "Locale", "Habitaci\u00f3n"};
	/**
	 * Row 95, the last row of textTable. '==' puts two break marks ahead of the '$' marker and the
	 * points suffix.
	 */
	public static final String[] newHighscoreLabels = {"\u0110i\u00ea\u0309m cao m\u01a1\u0301i!==$ pts", "Nouveau Highscore !==$ pts", "Neuer Highscore!==$ Punkte", "Nuovo Highscore!==$ punti", "\u00a1Nuevo Record!==$ pts"};

	/**
	 * Maps a text id to its five-language array, so textTable[id][language] gives the string; for
	 * example, textTable[17][2] is playLabels[2]. The 96 rows follow this list, not the
	 * declarations above, so inserting or removing an entry here shifts every later id by one.
	 * languageCodes and languageNames are not rows of this table.
	 */
	public static final String[][] textTable = {yesLabels, noLabels, backLabels, okLabels, cancelLabels, clearLabels, pauseLabels, waitMessages, lowMemoryMessages, offLabels, lowLabels, normalLabels, onLabels, quitPrompts, menuPrompts, resetLabels, deleteSavePrompts, playLabels, highScoreLabels, optionsLabels, soundLabels, vibrationLabels, helpLabels, controlsLabels, instructionsLabels, creditsLabels, quitLabels, languageLabels, controlsText, missionText, levelTitle1, levelTitle2, levelTitle3, levelTitle4, levelTitle5, levelTitle8, levelTitle7, levelTitle9, levelTitle12, levelTitle11, levelTitle6, levelTitle10, storyIntro1, tutorialLeftRight, exitDoorText, escapeDoorText, flyFailText, springHintText, penguinHintText, conveyorText, blueTubeText, destroyMachineText, pushCrateText, actionKeyQuestion, exactlyText, apocalypseText, springUseText, tubeWarningText, counterHintText, roomClearedText, grappleHintText, whatText, grappleMoveText, okFriendText, smallStepText, flyDirectionText, cannotFlyText, fallTalkText, okFlexText, crateTypesText, strangeText, bonusPenguinText, whoDecidesText, beltSpeedText, choosePathText, burningSmellText, tooEasyText, icarusText, burnWingsText, grappleStandText, pressAgainText, lookAroundText, refuseText, obeyText, headGrappleText, janeMissingText, finalPushText, almostDoneText, factoryExplodeText, roomDestroyedText, bonusAlertLabels, totalScoreLabels, scoreLabels, ptsLabels, roomLabels, newHighscoreLabels};

	/**
	 * 55 resource names: 37 .png names at indices 0 to 36, 4 .snd names at 37 to 40 and 14 .dat
	 * names at 41 to 54. These counts match images and imageFlags (37) and cachedData (55). The
	 * level files are in text sort order, so adventure_lev10_ and adventure_lev11_ sit at 43 and
	 * 44, right after adventure_lev0_ at 42 and ahead of adventure_lev1_ at 45.
	 */
	public static final String[] assetFileNames = {
		"anim.png",
		"background.png",
		"basic_penguin.png",
		"block.png",
		"bumper.png",
		"cursor.png",
		"demo.png", 
		"done.png",
		"exit.png", 	
		"explosion.png", 
		"filao.png",
		"font2.png",
		"foreman.png",
		"ice.png",
		"impact.png",
		"inteface.png",
		"interface2.png",
		"leo.png",
		"menu.png",
		"mountain_intro.png",
		"n0.png",
		"n1.png",
		"n2.png",
		"n3.png",
		"n4.png",
		"n5.png",
		"n6.png",
		"n7.png",
		"n8.png",	
		"n9.png",
		"phylactere.png",
		"skeys.png",
		"splash.png",
		"tile.png",	
		"timer_separation.png",
		"treadmills.png",
		"worms.png",
		"intro_phase1.snd",
		"lvl_intro.snd",
		"theme.snd",
		"win.snd",
		"adventure.dat",
		"adventure_lev0_.dat",	
		"adventure_lev10_.dat",
		"adventure_lev11_.dat",
		"adventure_lev1_.dat",
		"adventure_lev2_.dat",
		"adventure_lev3_.dat",
		"adventure_lev4_.dat",
		"adventure_lev5_.dat",
		"adventure_lev6_.dat",
		"adventure_lev7_.dat",
		"adventure_lev8_.dat",
		"adventure_lev9_.dat",
		"game.dat"
	};

	/**
	 * 146 rows, each 6, 7 or 8 shorts long. A 7-entry row gives only the anchor x, and a 6-entry
	 * row gives no anchor, so check each row's length before reading column 6 or 7. For example,
	 * row 0 takes a 21 by 36 region at (74, 0) of image 16 with anchor (7, 35), and row 1 reuses
	 * that region with anchor x 15. Column 0 stays between 0 and 36, the range of the 37 image
	 * slots.
	 */
	public static final short[][] spriteFrames = { // image index, source x, y, width, height, 0, optional anchor x and y
		{16, 74, 0, 21, 36, 0, 7, 35}, {16, 74, 0, 21, 36, 0, 15, 35}, {9, 0, 0, 32, 28, 0, 16, 12},
		{9, 0, 112, 21, 18, 0, 11, 8}, {9, 0, 72, 27, 21, 0, 14, 10}, {9, 0, 28, 31, 23, 0, 15, 12},
		{9, 0, 51, 31, 21, 0, 15, 13}, {9, 0, 93, 29, 19, 0, 14, 14}, {14, 18, 25, 14, 14, 0, 6, 5},
		{14, 0, 25, 18, 19, 0, 9, 9}, {14, 0, 0, 25, 25, 0, 12, 12}, {33, 0, 0, 35, 35, 0, 17, 17},
		{33, 0, 35, 35, 35, 0, 17, 17}, {4, 0, 0, 33, 24, 0, 0, 23}, {4, 33, 0, 8, 24, 0, -25, 23},
		{4, 0, 24, 33, 24, 0, 0, 23}, {4, 33, 24, 8, 24, 0, 0, 23}, {17, 62, 32, 55, 31, 0, 19, 15},
		{17, 62, 0, 58, 32, 0, 17, 16}, {17, 0, 0, 62, 33, 0, 23, 15}, {17, 40, 141, 41, 33, 0, 24, 17},
		{17, 120, 0, 55, 31, 0, 36, 15}, {17, 0, 66, 58, 32, 0, 39, 16}, {17, 0, 33, 62, 33, 0, 38, 17},
		{17, 80, 105, 41, 33, 0, 17, 17}, {15, 0, 0, 42, 40, 0}, {15, 42, 0, 42, 40, 0}, {15, 84, 0, 42, 40, 0},
		{12, 0, 30, 35, 28, 0, -16, 11}, {12, 0, 0, 34, 30, 0, -16, 13}, {12, 0, 58, 35, 28, 0, -16, 11},
		{2, 24, 0, 19, 27, 0}, {2, 24, 0, 19, 27, 0, 9, 15}, {2, 61, 0, 19, 26, 0, 9, 14},
		{2, 135, 0, 17, 27, 0, 8, 15}, {2, 99, 0, 18, 26, 0, 9, 14}, {2, 42, 0, 19, 27, 0, 11, 15},
		{2, 80, 0, 19, 26, 0, 11, 14}, {2, 152, 0, 17, 27, 0, 10, 15}, {2, 117, 0, 18, 26, 0, 10, 14},
		{2, 0, 0, 23, 27, 0, 11, 14}, {5, 0, 0, 35, 35, 0, 12, 12}, {5, 0, 35, 33, 33, 0, 11, 11},
		{36, 0, 0, 9, 7, 0, 0, 3}, {36, 0, 7, 9, 7, 0, 7, 3}, {17, 215, 0, 23, 35, 0, 10, 17},
		{17, 175, 142, 25, 32, 0, 11, 18}, {17, 215, 75, 23, 35, 0, 12, 17}, {17, 200, 142, 25, 32, 0, 13, 18},
		{17, 167, 73, 24, 37, 0, 9, 20}, {17, 191, 75, 24, 37, 0, 14, 20}, {17, 146, 143, 29, 30, 0, 14, 17},
		{17, 115, 143, 31, 31, 0, 15, 17}, {17, 186, 112, 29, 30, 0, 14, 17}, {17, 155, 111, 31, 31, 0, 15, 17},
		{17, 137, 73, 30, 38, 0, 15, 23}, {17, 196, 37, 30, 38, 0, 14, 23}, {17, 0, 98, 40, 38, 0, 21, 20},
		{17, 117, 32, 40, 37, 0, 21, 20}, {17, 175, 0, 40, 37, 0, 21, 20}, {17, 98, 69, 39, 36, 0, 20, 18},
		{17, 58, 66, 40, 38, 0, 17, 20}, {17, 0, 136, 40, 37, 0, 17, 20}, {17, 40, 104, 40, 37, 0, 17, 20},
		{17, 157, 37, 39, 36, 0, 17, 18}, {17, 81, 138, 34, 32, 0, 11, 16}, {17, 121, 111, 34, 32, 0, 21, 16},
		{33, 35, 0, 35, 35, 0, 17, 19}, {33, 0, 70, 35, 35, 0, 17, 19}, {13, 0, 24, 33, 21, 0},
		{13, 0, 24, 33, 21, 0, 16, 9}, {13, 0, 0, 31, 24, 0, 15, 12}, {33, 70, 174, 23, 20, 0, -7, 17},
		{33, 103, 173, 23, 20, 0, -7, 8}, {33, 35, 35, 35, 35, 0}, {33, 70, 0, 35, 35, 0},
		{33, 0, 105, 35, 35, 0}, {33, 35, 70, 35, 35, 0}, {33, 70, 35, 35, 35, 0}, {33, 105, 0, 35, 35, 0},
		{35, 0, 0, 35, 18, 0}, {35, 0, 18, 35, 18, 0}, {35, 0, 36, 35, 18, 0}, {35, 0, 54, 35, 18, 0},
		{35, 0, 72, 35, 18, 0}, {35, 0, 90, 35, 18, 0}, {35, 0, 108, 35, 18, 0}, {35, 0, 126, 35, 18, 0},
		{33, 0, 140, 35, 35, 0}, {33, 35, 105, 35, 35, 0}, {33, 70, 70, 35, 35, 0}, {33, 105, 35, 35, 35, 0},
		{33, 140, 0, 35, 35, 0}, {33, 105, 139, 32, 34, 0, -2, -1}, {33, 105, 70, 35, 34, 0, 0, -1},
		{33, 140, 35, 35, 33, 0, 0, -2}, {33, 35, 140, 35, 35, 0}, {33, 105, 105, 35, 35, 0},
		{33, 0, 175, 35, 15, 0, 0, -10}, {33, 70, 140, 33, 34, 0, -2, -1}, {33, 70, 105, 35, 35, 0},
		{33, 140, 68, 35, 35, 0, -2}, {35, 0, 144, 35, 12, 0}, {33, 140, 103, 35, 30, 0},
		{33, 137, 163, 35, 30, 0, 1, -1}, {1, 175, 0, 25, 35, 0, -5}, {8, 0, 0, 35, 40, 0},
		{8, 0, 40, 35, 40, 0}, {33, 140, 133, 35, 29, 0, 0, -2}, {1, 0, 70, 35, 35, 0}, {1, 105, 0, 35, 35, 0},
		{1, 35, 70, 35, 35, 0}, {1, 105, 35, 35, 35, 0}, {1, 70, 70, 34, 35, 0}, {1, 104, 70, 34, 35, 0},
		{0, 17, 78, 17, 10, 0, -1, -6}, {0, 0, 78, 17, 13, 0, -1}, {0, 0, 70, 45, 8, 0, 0, -2},
		{0, 0, 58, 45, 12, 0}, {0, 0, 0, 47, 29, 0}, {0, 0, 29, 47, 29, 0, 0, -3}, {1, 140, 35, 31, 35, 0},
		{1, 173, 35, 31, 35, 0}, {1, 173, 70, 31, 35, 0}, {1, 140, 0, 35, 35, 0}, {1, 0, 0, 105, 70, 0},
		{11, 0, 0, 6, 9, 0}, {11, 54, 0, 4, 9, 0, -2}, {11, 6, 0, 6, 9, 0}, {11, 12, 0, 6, 9, 0},
		{11, 18, 0, 6, 9, 0}, {11, 24, 0, 6, 9, 0}, {11, 30, 0, 6, 9, 0}, {11, 36, 0, 6, 9, 0},
		{11, 42, 0, 6, 9, 0}, {11, 48, 0, 6, 9, 0}, {1, 138, 70, 35, 33, 0}, {16, 0, 40, 112, 26, 0},
		{15, 126, 0, 35, 35, 0}, {15, 161, 0, 35, 35, 0}, {16, 0, 0, 74, 40, 0}, {18, 27, 0, 26, 28, 0, -4, -2},
		{18, 53, 0, 30, 24, 0, 0, -5}, {18, 0, 0, 27, 29, 0, 0, -2}, {3, 0, 0, 35, 35, 0},
		{3, 0, 35, 35, 35, 0}
	};

	/**
	 * Each animation is an array of entries. Most entries hold two shorts, a frame id and a second
	 * value such as 50, 100, 200 or 1600. The last rows use four shorts: a frame id, a second
	 * value and two signed offsets. Frame id -1 appears in several rows. One row cycles frames 147
	 * to 150 eight times, 32 entries of 50 each, which adds up to 1600; the row before it holds
	 * one such cycle twice, adding up to 400.
	 */
	public static final short[][][] animationFrames = { // one row of frame entries per animation
		{{80, 200}, {81, 200}, {82, 200}}, {{63, 100}, {64, 100}, {65, 100}},
		{{72, 100}, {73, 100}, {74, 100}, {75, 100}}, {{76, 100}, {77, 100}, {78, 100}, {79, 100}}, {{79, 200}},
		{{75, 200}}, {{129, 100}, {130, 100}}, {{131, 100}, {132, 100}}, {{133, 100}, {134, 100}},
		{{110, 1600}}, {{111, 1600}}, {{102, 200}, {103, 200}}, {{100, 200}, {101, 200}}, {{102, 200}},
		{{100, 200}}, {{111, 400}}, {{110, 400}}, {{105, 400}}, {{104, 400}}, {{108, 200}, {109, 200}},
		{{106, 200}, {107, 200}}, {{112, 100}, {113, 100}, {114, 100}, {115, 100}},
		{{116, 100}, {117, 100}, {118, 100}, {119, 100}}, {{120, 200}}, {{121, 200}}, {{122, 200}},
		{{123, 200}}, {{125, 200}}, {{126, 200}}, {{-1, 200}}, {{135, 350}, {136, 350}},
		{{137, 350}, {138, 350}}, {{139, 150}, {140, 150}}, {{141, 150}, {142, 150}}, {{-1, 350}, {-1, 350}},
		{{-1, 350}, {-1, 350}}, {{-1, 150}, {-1, 150}}, {{-1, 150}, {-1, 150}}, {{96, 100}, {97, 100}},
		{{143, 50}, {292, 100}, {291, 200}}, {{144, 50}, {294, 100}, {293, 200}},
		{{145, 100}, {295, 100}, {296, 200}}, {{146, 100}, {297, 100}, {298, 200}},
		{{87, 200}, {88, 200}, {89, 200}, {90, 200}}, {{91, 200}, {92, 200}, {93, 200}, {94, 200}}, {{90, 200}},
		{{94, 200}}, {{95, 1600}},
		{{147, 50}, {148, 50}, {149, 50}, {150, 50}, {147, 50}, {148, 50}, {149, 50}, {150, 50}},
		{{147, 50}, {148, 50}, {149, 50}, {150, 50}, {147, 50}, {148, 50}, {149, 50}, {150, 50}, {147, 50},
		{148, 50}, {149, 50}, {150, 50}, {147, 50}, {148, 50}, {149, 50}, {150, 50}, {147, 50}, {148, 50},
		{149, 50}, {150, 50}, {147, 50}, {148, 50}, {149, 50}, {150, 50}, {147, 50}, {148, 50}, {149, 50},
		{150, 50}, {147, 50}, {148, 50}, {149, 50}, {150, 50}}, {{83, 3500}, {84, 200}, {85, 300}},
		{{57, 200}, {58, 200}, {59, 200}, {60, 200}, {61, 200}, {62, 200}},
		{{159, 100}, {158, 100}, {159, 100}, {158, 500}}, {{-1, 200}}, {{-1, 200}}, {{371, 200}, {372, 200}},
		{{373, 300}, {374, 800}}, {{164, 200}, {165, 200}, {166, 200}, {167, 200}}, {{168, 200}, {169, 200}},
		{{170, 300}, {171, 300}}, {{172, 300}, {173, 300}}, {{174, 300}, {175, 300}},
		{{245, 0, -65, -9}, {245, 0, -64, -10}, {245, 8425, 62, -10}, {245, 19, 61, -10}, {244, 8993, -74, -10},
		{244, 76, -75, -10}}, {{196, 0, -79, -6}, {196, 0, -78, -7}, {196, 17437, -78, -7}, {196, 76, -78, -7}},
		{{198, 0, 41, -6}, {198, 0, 42, -7}, {198, 17437, 42, -7}, {198, 76, 42, -7}},
		{{197, 0, -49, -6}, {197, 0, -48, -7}, {197, 17437, -48, -7}, {197, 76, -48, -7}},
		{{197, 0, -19, -6}, {197, 0, -18, -7}, {197, 17437, -18, -7}, {197, 76, -18, -7}},
		{{197, 0, 11, -6}, {197, 0, 12, -7}, {197, 17437, 12, -7}, {197, 76, 12, -7}},
		{{19, 0, -80, 70}, {19, 0, -80, 70}, {19, 15578, -80, 70}, {19, 0, -80, 70}},
		{{262, 0, 134, 21}, {262, 0, 135, 20}, {262, 3000, 135, 20}, {262, 12578, -143, 1}, {262, 0, -143, 1}},
		{{261, 0, -143, 70}, {261, 0, -144, 70}, {261, 15578, 135, 60}, {261, 0, 135, 60}},
		{{260, 0, -104, 163}, {260, 0, -105, 164}, {260, 596, -105, 164}, {260, 5407, 116, 153},
		{260, 9575, 116, 153}, {260, 0, 116, 153}},
		{{248, 0, -65, -9}, {248, 0, -64, -10}, {248, 8425, 62, -10}, {248, 9012, -74, -10},
		{248, 76, -75, -10}},
		{{380, 0, -65, -9}, {380, 0, -64, -10}, {380, 8425, 62, -10}, {380, 19, 61, -10}, {379, 8993, -74, -10},
		{379, 76, -75, -10}}
	};

	/**
	 * Each row lists one to ten frame ids. Many rows are pairs, some pairs repeat the same id, and
	 * one row is {-1}. Rows are read by position, so moving a row changes the index of every row
	 * after it.
	 */
	public static final short[][] tileMappings = { // tile frame ids
		{204, 203},
		{205, 206},
		{212, 213},
		{214, 215},
		{211, 210},
		{216, 217},
		{218, 219},
		{220, 221},
		{222, 223},
		{224, 225},
		{122, 122},
		{123, 123},
		{125, 126},
		{239, 239},
		{97, 97},
		{98, 99},
		{127, 143},
		{128, 143},
		{127, 144},
		{128, 144},
		{68, 145},
		{69, 145},
		{70, 146},
		{71, 146},
		{248, 248},
		{245, 244},
		{247, 246},
		{251, 251},
		{279, 277, 278, 280, 281, 282, 283, 284, 275, 276},
		{252, 252},
		{304, 285, 285},
		{304, 286, 286},
		{287, 287, 287},
		{288, 289, 289},
		{290, 290, 290},
		{299, 300, 301, 301, 301, 301},
		{299, 300, 300, 301, 301, 301},
		{279, 302, 302, 302, 302, 302},
		{151},
		{313},
		{152},
		{315},
		{153},
		{317},
		{143, 240},
		{319},
		{144, 241},
		{321},
		{145, 242},
		{323},
		{146, 243},
		{325},
		{232},
		{231},
		{327, 328},
		{328, 327},
		{236},
		{235},
		{331, 332},
		{332, 331},
		{234},
		{233},
		{335, 336},
		{336, 335},
		{238},
		{237},
		{339, 340},
		{340, 339},
		{147, 249},
		{154, 250},
		{343, 344},
		{155},
		{346},
		{156},
		{348},
		{157},
		{350},
		{-1},
		{352},
		{158, 253},
		{354},
		{209},
		{356},
		{208},
		{358},
		{207},
		{360},
		{160},
		{362},
		{161, 162},
		{364},
		{163},
		{366},
		{255},
		{254},
		{368, 369},
		{66, 83},
		{67, 83},
		{67, 84},
		{66, 85},
		{256, 256},
		{257, 257},
		{375, 375, 375, 375, 376},
		{392, 387},
		{56, 244},
		{55, 245},
		{199},
		{381},
		{200},
		{383},
		{263},
		{264, 265, 266, 267, 268},
		{269, 270, 271, 272},
		{273},
		{274},
	};

	/**
	 * Seven rows, the count initLevelTexts uses to size levelTexts. Rows hold 5, 6 or 7 ints, so
	 * columns 5 and 6 exist only on rows 2 to 4 and column 6 only on row 4. Column 0 is -1 on
	 * every row except row 1, which holds 28. The last row holds -1 in its second color column.
	 * The array is not final, so its rows can be replaced at run time.
	 */
	public static int[][] levelSettings = { // per-level settings, colors as 0xRRGGBB
		{-1,	100,	10, 0xFFFF00, 0xFF0000},
		{28,	100,	10, 0xFFFF00, 0xFF0000},
		{-1,	160,	270, 0x048AAC, 0xFF0000, 80},
		{-1,	270,	300, 0x048AAC, 0xFF0000, 100},
		{-1,	270,	300, 0xFF0000, 0x000000, 100, 100},
		{-1,	270,	300, 0x7D928C, 0x000000},
		{-1,	270,	300, 0x3B4246, -1}
	};

	/**
	 * Null until initLevelTexts runs; after that, it holds one null row per levelSettings row, and
	 * each row must be filled before it is read.
	 */
	public static String[][] levelTexts;

	/**
	 * Allocates only the outer array, length 7 from levelSettings; the inner rows stay null, and
	 * calling it again drops any rows already filled.
	 */
	public static void initLevelTexts() {
		levelTexts = new String[levelSettings.length][];
	}

	/**
	 * 37 slots, the same count as the .png names that open assetFileNames; each slot is null until
	 * assigned.
	 */
	public static Image[] images = new Image[37];
	/**
	 * One int per image slot, parallel to images; all start at 0.
	 */
	public static int[] imageFlags = new int[37];
	/**
	 * One slot per assetFileNames entry, 55 in all; each starts null.
	 */
	public static byte[][] cachedData = new byte[55][];
	/**
	 * Small plain system font, created when the class is first initialized.
	 */
	public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	static {
		// The medium and large system fonts are requested as well, but the returned Font objects
		// are not kept; only font above is stored.
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
	}

	/**
	 * Stores value big-endian in dest[pos] to dest[pos + 3]. The >> on the top byte sign-extends,
	 * but the byte cast keeps only the low 8 bits, so 0x80000000 still writes 0x80. Example: 300,
	 * which is 0x0000012C, writes 00 00 01 2C. dest needs at least pos + 4 bytes, or the write
	 * throws ArrayIndexOutOfBoundsException partway through.
	 */
	private static void writeInt(int value, byte[] dest, int pos) {
		dest[pos] = (byte)((value & 0xFF000000) >> 24);
		dest[pos + 1] = (byte)((value & 0x00FF0000) >> 16);
		dest[pos + 2] = (byte)((value & 0x0000FF00) >> 8);
		dest[pos + 3] = (byte)(value & 0x000000FF);
	}

	/**
	 * Inverse of writeInt. Each byte is masked with 0xFF before shifting, so a negative byte does
	 * not sign-extend over the higher bytes. Example: 00 00 01 2C gives 300, and FF FF FF FE gives
	 * -2.
	 */
	public static int readInt(byte[] src, int pos) {
		return (src[pos + 3] & 0xFF | (src[pos + 2] & 0xFF) << 8 | (src[pos + 1] & 0xFF) << 16 | (src[pos] & 0xFF) << 24);
	}

	/**
	 * Reads two big-endian bytes and casts the int to short, so 01 2C gives 300 and FF FE gives
	 * -2. load does not call it.
	 */
	public static short readShort(byte[] src, int pos) {
		return (short) (src[pos + 1] & 0xFF | (src[pos] & 0xFF) << 8);
	}

	/**
	 * Starts false. load sets it when the stored language is 5 or more and
	 * GameView.localeMatched() returns false; load never sets it back to false.
	 */
	public static boolean needsLanguageReset = false;

	/**
	 * Column index for textTable and the localized arrays. load copies it from byte 0 without
	 * clamping it.
	 */
	public static byte language;
	/**
	 * Both start false; of the two, only vibrationEnabled goes through load and save.
	 */
	public static boolean soundEnabled, vibrationEnabled;
	/**
	 * Saved and loaded as byte 1, with no range check in either direction.
	 */
	public static byte volume;
	/**
	 * Three scores, highest first when filled through addHighScore; stored as big-endian ints at
	 * bytes 3, 7 and 11.
	 */
	public static int[] highScores = new int[3];

	/**
	 * Returns the constant 19; the result does not depend on any field or saved data.
	 */
	public static int getVersion() {
		return 19;
	}

	/**
	 * Reads the settings layout that save writes: byte 0 language, byte 1 volume, byte 2 vibration
	 * flag, bytes 3 to 14 the three high scores as big-endian ints, bytes 15 to 18 the selected
	 * slot. The buffer must hold at least 19 bytes or this throws ArrayIndexOutOfBoundsException.
	 * soundEnabled is not part of this layout.
	 */
	public static void load(byte[] data) {
		// Assigned before the range check, so an out-of-range value is kept even when
		// needsLanguageReset gets set.
		language = data[0];
		// Example: a stored 7 is not below 5, so the flag is set unless GameView.localeMatched()
		// returns true. Stored values 0 to 4 never set it.
		if (language >= languageNames.length && !GameView.localeMatched())
			needsLanguageReset = true;
		// Copied as is, with no range check.
		volume = data[1];
		// Any non-zero byte counts as vibration on, so a value saved as 1 reads back as true.
		vibrationEnabled = data[2] != 0;
		// Reads offsets 3, 7 and 11, four bytes each, the same positions save writes.
		for(int i = 0; i < 3; i++) {
			highScores[i] = readInt(data, 3 + i * 4);
		}
		// The slot is kept in GameView, so loading settings also changes GameView state.
		GameView.selectedSlot = readInt(data, 15);
	}

	/**
	 * Writes the 19-byte layout that load reads, so data needs at least 19 bytes. soundEnabled and
	 * needsLanguageReset are not written, so a save followed by a load restores only language,
	 * volume, vibration, the scores and the slot.
	 */
	public static void save(byte[] data) {
		data[0] = language;
		data[1] = volume;
		// Writes exactly 1 or 0, which load's non-zero test reads back as the same boolean.
		data[2] = (byte)(vibrationEnabled ? 1 : 0);
		for(int i = 0; i < 3; i++) {
			// Big-endian through writeInt at offsets 3, 7 and 11, matching load.
			writeInt(highScores[i], data, 3 + i * 4);
		}
		// Fills bytes 15 to 18, the last four bytes of the layout.
		writeInt(GameView.selectedSlot, data, 15);
	}

	/**
	 * Clears only the high scores and the selected slot. Language, volume and vibration stay as
	 * they are.
	 */
	public static void reset() {
		// Afterwards, any positive score passed to addHighScore goes to position 0, since it is at
		// least 0 and cannot equal 0.
		for(int i = 0; i < 3; i++) {
			highScores[i] = 0;
		}
		// Clears GameView.selectedSlot, the value save writes at byte 15.
		GameView.selectedSlot = 0;
	}

	// one sine period in 200 steps, scaled to 32767
	public static final short[] sineTable = {0, 1029, 2057, 3083, 4106, 5126, 6140, 7148, 8149, 9141, 10125, 11099, 12062, 13013, 13951, 14876, 15786, 16680, 17557, 18418, 19260, 20083, 20887, 21669, 22431, 23170, 23886, 24579, 25248, 25891, 26509, 27101, 27666, 28204, 28714, 29196, 29649, 30072, 30466, 30830, 31164, 31466, 31738, 31978, 32187, 32364, 32509, 32622, 32703, 32751, 32767, 32751, 32703, 32622, 32509, 32364, 32187, 31978, 31738, 31466, 31164, 30830, 30466, 30072, 29649, 29196, 28714, 28204, 27666, 27101, 26509, 25891, 25248, 24579, 23886, 23170, 22431, 21669, 20887, 20083, 19260, 18418, 17557, 16680, 15786, 14876, 13951, 13013, 12062, 11099, 10125, 9141, 8149, 7148, 6140, 5126, 4106, 3083, 2057, 1029, 0, -1029, -2057, -3083, -4106, -5126, -6140, -7148, -8149, -9141, -10125, -11099, -12062, -13013, -13951, -14876, -15786, -16680, -17557, -18418, -19260, -20083, -20887, -21669, -22431, -23170, -23886, -24579, -25248, -25891, -26509, -27101, -27666, -28204, -28714, -29196, -29649, -30072, -30466, -30830, -31164, -31466, -31738, -31978, -32187, -32364, -32509, -32622, -32703, -32751, -32767, -32751, -32703, -32622, -32509, -32364, -32187, -31978, -31738, -31466, -31164, -30830, -30466, -30072, -29649, -29196, -28714, -28204, -27666, -27101, -26509, -25891, -25248, -24579, -23886, -23170, -22431, -21669, -20887, -20083, -19260, -18418, -17557, -16680, -15786, -14876, -13951, -13013, -12062, -11099, -10125, -9141, -8149, -7148, -6140, -5126, -4106, -3083, -2057, -1029};

	/**
	 * Places score in front of the first entry it is not below, shifting lower entries down and
	 * dropping the last one. It returns true only when the score was stored; zero and exact ties
	 * return false.
	 */
	public static boolean addHighScore(int score) {
		// A zero score returns false at once, before Draw.refresh() runs.
		if(score == 0) return false;
		// 3 means no position was found; it stays 3 when score is below every entry.
		int insertPos = 3;
		for(int i = 0; i < 3; i++) {
			// An exact tie with an entry reached before the insertion point returns false without
			// storing or refreshing. With {500, 300, 100}, a score of 300 passes 500, then equals
			// 300 at i = 1 and returns false.
			if(score == highScores[i]) return false;
			// Stops at the first entry that score is at least. With {500, 300, 100}, 400 stops at
			// i = 1; with all zeros, any positive score stops at i = 0.
			if(score >= highScores[i]) {
				insertPos = i;
				break;
			}
		}
		// a score below all three entries is not stored
		if(insertPos < 3) {
			// Shifts from the bottom up so each entry is copied before it is overwritten, and the
			// old last entry is lost. For 400 into {500, 300, 100}, i = 2 copies 300 down, then
			// index 1 takes 400, giving {500, 400, 300}.
			for(int i = 2; i >= insertPos + 1; i--) {
				highScores[i] = highScores[i - 1];
			}
			highScores[insertPos] = score;
		}
		// Reached for every non-zero score that has no tie earlier in the list; one below all
		// three entries was not stored and returns false.
		Draw.refresh();
		return insertPos < 3;
	}

	public static void draw(Graphics g, int r, int gr, int b) {
		// Passes g and the three color values straight to Draw.drawFrame; draw adds no checks of
		// its own on them.
		Draw.drawFrame(g, r, gr, b);
		// Runs after drawFrame, so it paints the whole screen area, from (0, 0) to
		// GameView.screenWidth by GameView.screenHeight, over anything drawn there, in whatever
		// color g holds once drawFrame returns.
		g.fillRect(0, 0, GameView.screenWidth, GameView.screenHeight);
	}

}
