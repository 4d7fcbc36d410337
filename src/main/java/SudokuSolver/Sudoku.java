package SudokuSolver;

public class Sudoku {

    // pole[riadok][stlpec], indices 1 to 9 (row 0 and column 0 unused); 0 marks an empty cell.
    public int[][] pole = new int[10][10];
}
