package SudokuSolver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class SudokuSolver_2Test {

    static final String ZADANIE = "059107340040306700073049002000004005010000003490605080000900000038000100020000806";
    static final String TAZKE = "800000000003600000070090200050007000000045700000100030001000068008500010090000400";
    static final String RIESENIE = "659127348842356719173849652386214975215798463497635281761983524538462197924571836";

    static Sudoku sudoku(String cifry) {
        Sudoku s = new Sudoku();
        for (int k = 0; k < 81; k++) s.pole[k / 9 + 1][k % 9 + 1] = cifry.charAt(k) - '0';
        return s;
    }

    static String cifry(Sudoku s) {
        StringBuilder cifry = new StringBuilder();
        for (int i = 1; i < 10; i++) for (int j = 1; j < 10; j++) cifry.append(s.pole[i][j]);
        return cifry.toString();
    }

    // The time-out fails the test, instead of hanging it, should solveSudoku loop.
    @Test
    @Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void solvesPuzzleNeedingBothPhases() {
        assertEquals(RIESENIE, cifry(SudokuSolver_2.solveSudoku(sudoku(ZADANIE))));
        // the two rules cannot finish this one, so it comes back unfinished
        assertFalse(SudokuSolver_2.testSudoku(SudokuSolver_2.solveSudoku(sudoku(TAZKE))));
    }

    @Test
    void returnsNullOnGridThatAlreadyPasses() {
        assertNull(SudokuSolver_2.solveSudoku(sudoku(RIESENIE)));
    }

    @Test
    void testSudokuFindsRepeatsInRowsColumnsAndBoxes() {
        assertTrue(SudokuSolver_2.testSudoku(sudoku(RIESENIE)));

        Sudoku riadky = sudoku(RIESENIE);    // swap within column 1 and box 1: only rows 1 and 2 repeat
        riadky.pole[1][1] = riadky.pole[2][1];
        riadky.pole[2][1] = 6;
        assertFalse(SudokuSolver_2.testSudoku(riadky));

        Sudoku stlpce = sudoku(RIESENIE);    // swap within row 1 and box 1: only columns 1 and 2 repeat
        stlpce.pole[1][1] = stlpce.pole[1][2];
        stlpce.pole[1][2] = 6;
        assertFalse(SudokuSolver_2.testSudoku(stlpce));

        Sudoku tabulky = new Sudoku();    // rows and columns hold 1 to 9, boxes repeat
        for (int i = 1; i < 10; i++) for (int j = 1; j < 10; j++) tabulky.pole[i][j] = (i + j) % 9 + 1;
        assertFalse(SudokuSolver_2.testSudoku(tabulky));

        Sudoku prazdne = sudoku(RIESENIE);    // one empty cell: no value repeats, but the grid is not full
        prazdne.pole[5][5] = 0;
        assertFalse(SudokuSolver_2.testSudoku(prazdne));
    }
}
