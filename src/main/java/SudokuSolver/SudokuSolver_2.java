package SudokuSolver;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SudokuSolver_2 {

    /**
     * Returns null when the input already passes testSudoku, otherwise keeps alternating the two
     * phases on the same grid until testSudoku passes, or until a round sets no cell, when it
     * returns the grid as far as the two rules filled it.
     */
    public static Sudoku solveSudoku(Sudoku vstupneSudoku) {

        do {
            // testSudoku fails on any empty cell; passing means a full grid with no repeated value.
            if (testSudoku(vstupneSudoku)) return null;

            // A fresh candidate map each round; fazaJedna fills all 81 "i.j" keys, which fazaDva
            // relies on, so fazaDva must run after it.
            Map<String, HashSet<Integer>> pomocnaMapa = new TreeMap<>();
            int[][] pred = Arrays.stream(vstupneSudoku.pole).map(int[]::clone).toArray(int[][]::new);    // The grid before this round.

            fazaJedna(vstupneSudoku, pomocnaMapa);    // Dosadzuje cisla s jedinou moznostou
            if (testSudoku(vstupneSudoku)) return vstupneSudoku;

            fazaDva(vstupneSudoku, pomocnaMapa);    // DOsadzuje jedinecne cisla v riadkoch, stlpcoch a tabulkach.
            if (Arrays.deepEquals(pred, vstupneSudoku.pole)) return vstupneSudoku;    // No cell set: the two rules cannot go on.

        } while (!testSudoku(vstupneSudoku));

        return vstupneSudoku;
    }

    /**
     * Where a digit is a candidate in exactly one cell of a row, column or box, writes it there.
     * Candidates are those left by fazaJedna and are not refreshed between the row, column and box
     * passes.
     */
    private static void fazaDva(Sudoku vstupneSudoku, Map<String, HashSet<Integer>> pomocnaMapa) {
        int a, b;
        Map<Integer, String> jednotlivci;

            /* Ak sa cislo opakuje, tak nastavime jeho hodnotu na "" aby sme ignorovali vela cisel naraz pri jednom pruchode*/

        for (int i = 1; i < 10; i++) {
            jednotlivci = new TreeMap<>(); // mapa v tvare klucC_cisla = hodnotaC_index
            for (int j = 1; j < 10; j++) {
                // Filled cells hold an empty set, so they add nothing here.
                HashSet<Integer> cisla = pomocnaMapa.get(i + "." + j);
                Iterator<Integer> iter = cisla.iterator();
                while (iter.hasNext()) {
                    int element = iter.next();
                    if (!jednotlivci.containsKey(element)) {
                        jednotlivci.put(element, i + "." + j);  // ak v poli nie je => vyskytol sa po prvy krat v riadku.
                    } else {
                        // A digit seen in a second cell keeps its key with "" so it cannot be
                        // written, even if seen again later.
                        jednotlivci.put(element, "");    // Ak sa uz vyskytlo, tak index dame prazdny.
                    }
                }
            }
            for (Map.Entry<Integer, String> k : jednotlivci.entrySet()) {
                if (!k.getValue().equals("")) {
                    // Indices are always 1 to 9, so the key "i.j" has the row at char 0 and the
                    // column at char 2, e.g. "4.7" gives a=4, b=7.
                    a = Integer.parseInt(String.valueOf(k.getValue().charAt(0)));
                    b = Integer.parseInt(String.valueOf(k.getValue().charAt(2)));
                    vstupneSudoku.pole[a][b] = k.getKey();   // v mape ostanu len cisla, ktore sa vyskytli len raz a tie vpiseme do sudoku.
                }
            }

        }

        /* Analyza polozene stlpce*/
        for (int j = 1; j < 10; j++) {
            jednotlivci = new TreeMap<>();
            for (int i = 1; i < 10; i++) {
                HashSet<Integer> cisla = pomocnaMapa.get(i + "." + j);
                Iterator<Integer> iter = cisla.iterator();
                while (iter.hasNext()) {
                    int element = iter.next();
                    if (!jednotlivci.containsKey(element)) {
                        jednotlivci.put(element, i + "." + j);  // Vlozi samo novu hodnotu, ak sa este nevyskytla
                    } else {
                        jednotlivci.put(element, "");
                    }
                }
            }
            for (Map.Entry<Integer, String> k : jednotlivci.entrySet()) {
                if (!k.getValue().equals("")) {
                    a = Integer.parseInt(String.valueOf(k.getValue().charAt(0)));
                    b = Integer.parseInt(String.valueOf(k.getValue().charAt(2)));
                    vstupneSudoku.pole[a][b] = k.getKey();
                }
            }
        }

        int x = 0;  // Urcuje indexy rohov jednotlivych stvorcekov sudoku (0,0 , 0,3 , 0,6 , 3,0, ...)
        int y = 0;

        // x and y take 0, 3 and 6 as box offsets; cells are x+i and y+j with i, j from 1 to 3.
        for (x = 0; x < 7; x += 3) {
            for (y = 0; y < 7; y += 3) {
                jednotlivci = new TreeMap<>();
                for (int i = 1; i < 4; i++) {
                    for (int j = 1; j < 4; j++) {
                        HashSet<Integer> cisla = pomocnaMapa.get((x + i) + "." + (y + j));
                        Iterator<Integer> iter = cisla.iterator();
                        while (iter.hasNext()) {
                            int element = iter.next();
                            if (!jednotlivci.containsKey(element)) {
                                jednotlivci.put(element, (x + i) + "." + (y + j));
                            } else {
                                jednotlivci.put(element, "");
                            }
                        }
                    }
                }
                for (Map.Entry<Integer, String> k : jednotlivci.entrySet()) {
                    if (!k.getValue().equals("")) {
                        a = Integer.parseInt(String.valueOf(k.getValue().charAt(0)));
                        b = Integer.parseInt(String.valueOf(k.getValue().charAt(2)));
                        vstupneSudoku.pole[a][b] = k.getKey();
                    }
                }

            }
        }
    }

    /**
     * Repeats until a full pass sets no cell, since each placed digit can leave other cells with a
     * single candidate.
     */
    private static void fazaJedna(Sudoku vstupneSudoku, Map<String, HashSet<Integer>> pomocnaMapa) {
        boolean existujuMiestaSJedinouDosaditelnouCifrou = true;
        while (existujuMiestaSJedinouDosaditelnouCifrou) {

            for (int i = 1; i < 10; i++) {
                for (int j = 1; j < 10; j++) {
                    // Candidates are recomputed from the current grid on every pass; filled cells
                    // get an empty set so they are never overwritten.
                    if (vstupneSudoku.pole[i][j] == 0) {
                        pomocnaMapa.put(i + "." + j, zistiVolnePozicie(vstupneSudoku, i, j));
                    }
                    if (vstupneSudoku.pole[i][j] != 0) {
                        pomocnaMapa.put(i + "." + j, new HashSet<>());
                    }
                }
            }

            existujuMiestaSJedinouDosaditelnouCifrou = false;
            for (int i = 1; i < 10; i++) {
                for (int j = 1; j < 10; j++) {
                    if (!pomocnaMapa.get(i + "." + j).isEmpty()) {
                        if (pomocnaMapa.get(i + "." + j).size() == 1) {
                            vstupneSudoku.pole[i][j] = pomocnaMapa.get(i + "." + j).iterator().next(); // nastavi hodnotu prvku toho unikatna v jeho mnozine;
                            existujuMiestaSJedinouDosaditelnouCifrou = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * The grid is indexed 1 to 9; 0 marks an empty cell and is never in the set, so removing it
     * has no effect.
     */
    private static HashSet<Integer> zistiVolnePozicie(Sudoku s, int x, int y) {
        HashSet<Integer> volnePozicie = new HashSet<>();
        for (int i = 1; i < 10; i++) {         // Naplnime mnozinu vsetkymi cislami 1-9, z ktorych pocas hľadania volnych miest vyhadzujeme ta, ktore sa uz nachadzaju v riadku, stlpci alebo tabulke.
            volnePozicie.add(i);
        }

        for (int i = 1; i < 10; i++) {         // ak sa v stlpci nachadza nejake cslo, tak ho vyhadzeme z mnoziny. (Stlpec y)
            if (volnePozicie.contains(s.pole[i][y])) {
                volnePozicie.remove(s.pole[i][y]);
            }
        }
        for (int i = 1; i < 10; i++) {         // ak sa v riadku nachadza nejake cslo, tak ho vyhadzeme z mnoziny. (Riadok x)
            if (volnePozicie.contains(s.pole[x][i])) {
                volnePozicie.remove(s.pole[x][i]);
            }
        }
        // Maps 1-3 to 0, 4-6 to 3 and 7-9 to 6, e.g. cell (5,8) uses the box at offset (3,6), rows
        // 4-6 and columns 7-9.
        if (x < 4) {   // Zisti podtabulku sudoku.
            x = 0;
        } else {
            if (x > 3 && x < 7) {
                x = 3;
            } else x = 6;
        }
        if (y < 4) {
            y = 0;
        } else {
            if (y > 3 && y < 7) {
                y = 3;
            } else y = 6;
        }

        for (int i = 1; i < 4; i++) {       // Hodnoty v podtabulke vyhladame a vyhodime zo zoznamu volnych miest
            for (int j = 1; j < 4; j++) {
                if (volnePozicie.contains(s.pole[x + i][y + j])) {
                    volnePozicie.remove(s.pole[x + i][y + j]);
                }
            }
        }
        return volnePozicie;
    }

    public static boolean testSudoku(Sudoku vstupneSudoku) {

        HashSet<Integer> test = new HashSet<>();

            /* testujem riadky */
        for (int i = 1; i < 10; i++) {
            for (int j = 1; j < 10; j++) {
                if (vstupneSudoku.pole[i][j] == 0 || test.contains(vstupneSudoku.pole[i][j])) return false;    // an empty cell fails too
                test.add(vstupneSudoku.pole[i][j]);
            }
            // The set is reused, so it must be cleared after each row, column and box.
            test.clear();
        }

            /* testujem stlpce */
        for (int i = 1; i < 10; i++) {
            for (int j = 1; j < 10; j++) {
                if (test.contains(vstupneSudoku.pole[j][i])) return false;
                test.add(vstupneSudoku.pole[j][i]);
            }
            test.clear();
        }

        /* testujem tabulky */
        int x = 0;
        int y = 0;
        for (x = 0; x < 7; x += 3) {
            for (y = 0; y < 7; y += 3) {
                for (int i = 1; i < 4; i++) {
                    for (int j = 1; j < 4; j++) {
                        if (test.contains(vstupneSudoku.pole[x + i][y + j])) return false;
                        test.add(vstupneSudoku.pole[x + i][y + j]);
                    }
                }
                test.clear();
            }
        }
        return true;
    }
}
