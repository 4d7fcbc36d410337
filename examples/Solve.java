/*
 * Reads an 81-digit argument into a Sudoku grid and passes it to SudokuSolver_2.solveSudoku. It
 * then prints the returned grid as nine rows of digits, followed by the testSudoku verdict.
 */
import SudokuSolver.Sudoku;
import SudokuSolver.SudokuSolver_2;

// Solves one grid given as 81 digits row by row, 0 for an empty cell.
public class Solve {

    public static void main(String[] args) {
        Sudoku vstupneSudoku = new Sudoku();
        for (int k = 0; k < 81; k++) {
            // Cell k goes to row k/9+1, column k%9+1, so k=10 lands at row 2, column 2.
            vstupneSudoku.pole[k / 9 + 1][k % 9 + 1] = args[0].charAt(k) - '0';
        }
        Sudoku vysledok = SudokuSolver_2.solveSudoku(vstupneSudoku);
        if (vysledok == null) {
            System.out.println("The grid already passes testSudoku.");
            return;
        }
        for (int i = 1; i < 10; i++) {
            StringBuilder riadok = new StringBuilder();
            for (int j = 1; j < 10; j++) riadok.append(vysledok.pole[i][j]);
            System.out.println(riadok);
        }
        // A false here means the returned grid is not yet a valid full solution.
        System.out.println(SudokuSolver_2.testSudoku(vysledok));
    }
}
