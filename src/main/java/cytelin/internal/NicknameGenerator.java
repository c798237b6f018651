/*
 * Builds random names of at most 16 characters by picking a word from a fixed prefix list and
 * adding an underscore half the time. A random string of alternating consonants and vowels is then
 * appended. build combines prefix and name; every random choice comes from one SecureRandom per
 * instance.
 */
package cytelin.internal;

import java.security.SecureRandom;

public class NicknameGenerator {

    /**
     * Picked uniformly by index, so a word listed twice would be twice as likely.
     */
    String[] nicknamePrefixes = {
            "xXx", "_Terminator", "Term1nator", "ProGamer", "NoobSlayer", "NoobSl4yer",
            "Toxic_", "T0x1c", "GodLike", "G0dL1ke", "Pwner", "PwN3R",
            "HvH_", "RageQuit", "ReportMe", "LAGmachine", "Fucker",
            "SukaBlyat", "Eblan", "Pidoras", "DickHead", "Asshole", "FuckFace",
            "Cyberpunk", "eSportsKing", "GG_Noob", "Kappa_", "FeelsBadMan",
            "BigDick", "BigD1ck", "DickMaster", "D1ckM4ster", "PussySlayer", "PussySl4yer",
            "SpermDonor", "Hui_Sosi", "SexMachine", "Blyad", "Jopa", "Siski", "Mudak",
            "PenisMaster", "VaginaSlayer", "AnalMaster", "CumLord", "DickWad", "PussyWhore",
            "xDeadFor", "Depressed", "Suicidal", "Lonely_", "KillMe", "Broken_",
            "Suffer_", "Pain_", "Void_", "Shadow_", "Darkness", "Bleeding",
            "CryBaby", "Emo_", "SadBoi", "Anxiety_", "Insane_", "Psychotic",
            "Madness", "Hell_", "LostSoul", "EmptyHeart",
            "_LORD", "L0RD", "KILLER", "K1LL3R", "DEMON", "D3M0N",
            "BEAST", "SINNER", "SAVAGE", "REAPER", "BLOOD", "BL00D",
            "CHAOS", "CH40S", "NIGHTMARE", "HUEVOS", "BLYAT",
            "Warrior", "Predator", "Hunter", "Destroyer", "Titan",
            "Cyka_", "Suka_", "Pizdec_", "Govno_", "Mudak_", "Dolboeb", "D0lb0eb",
            "Hui_", "Pidor_", "Zaebal", "Za3bal", "Otstoy", "Bratan", "Brat4n",
            "Gopnik", "Vatnik", "Chernysh", "Krasnykh", "Kozel", "Kozlo4ek",
            "Kurwa_", "Bebra", "B3bra", "Cheburek", "Kartoha", "Pirozhok",
            "Tupoy_", "Lox_", "Debil_", "Salat", "Palka", "Sosiska", "Buhlo_",
            "Vodka_", "Beer_", "Pizza_", "Spagetti", "Keks_", "Lol_", "ROFL",
            "Fail_", "Success_", "Winning_", "MLG_Pro",
            "AimBot_", "H4X0R", "Cheater", "LagSwitch", "Uninstall_",
            "GitGud", "Camp3r",
            "ClitCommander", "CumSlut", "BallDeep", "ThroatGoat",
            "AnalAvenger", "MilfHunter", "BukkakeKing", "PornStar", "FapGod",
            "Gravebound", "Cutting_", "Sleepless", "Hopeless_", "TearEater",
            "Scarred_", "Ashes_", "DyingLight",
            "APOCALYPSE", "THUNDER", "SKULLCRUSHER", "VENOM", "DOOMSDAY",
            "INFERNO", "ABYSS", "VENDETTA", "JUGGERNAUT",
            "Pid0rila", "Mraz_", "Huyak", "Blyaduk", "Shlyuha", "Gandon",
            "P1zd0bol", "MamkinHacker", "Borscht", "Pelmeni", "Shawarma",
            "Boomer", "Zoomer", "DogeCoin",
            "Kotleta", "Salo", "Hahol","sosok","pecun","kakashke","nigger","negretosik_"
    };
    SecureRandom rand = new SecureRandom();

    public String prefix() {
        // nextInt(length) returns 0 to length - 1, so every entry is reachable and the index never
        // overflows.
        String word = nicknamePrefixes[rand.nextInt(nicknamePrefixes.length)];
        return word;
    }

    public String name() {
        String vowels = "aeiouAEIOU";
        String consonants = "bcdfghjklmnpqrstvwxyzBCDFGHJKLMNPQRSTVWXYZ";

        boolean startWithConsonant = rand.nextBoolean();
        // Origin inclusive, bound exclusive: 4 to 11 letters before any doubling.
        int length = rand.nextInt(4, 12);
        StringBuilder name = new StringBuilder();
        boolean isConsonant = startWithConsonant;

        for (int i = 0; i < length; i++) {
            char ch;
            if (isConsonant) {
                ch = consonants.charAt(rand.nextInt(consonants.length()));
            } else {
                ch = vowels.charAt(rand.nextInt(vowels.length()));
            }
            // Both alphabets already contain both cases, but the case is re-rolled here for every
            // letter.
            ch = rand.nextBoolean() ? Character.toUpperCase(ch) : Character.toLowerCase(ch);
            name.append(ch);

            // Only a draw of 99 passes, so each consonant has a 1% chance of being doubled with
            // its own random case; an 11-letter name that starts with a consonant has 6 consonants
            // and can reach 17 characters.
            if (rand.nextInt(100) > 98 && isConsonant) {
                char second = ch;
                second = rand.nextBoolean() ? Character.toUpperCase(second) : Character.toLowerCase(second);
                name.append(second);
            }

            isConsonant = !isConsonant;
        }

        return name.toString();
    }

    /**
     * Uses the same vowel set as name().
     */
    public boolean isVowel(char ch) {
        return "aeiouAEIOU".indexOf(ch) != -1;
    }

    public String build() {
        String prefix = prefix();
        String name = name();

        // The underscore is added with a 50% chance.
        String nick = prefix + (rand.nextBoolean() ? "_" : "") + name;

        int maxLength = 16;
        // Cuts the result to 16 characters, so a 12-character prefix plus an underscore leaves
        // only 3 letters of the name; Math.min avoids an exception on shorter results.
        nick = nick.substring(0, Math.min(maxLength, nick.length()));

        return nick;
    }
}
