package dev.company.android.darawan.biology12;

/**
 * One row of the question bank: the question p and its four answers, r1 being the right one.
 */
public class Employee
{
    private final String p, r1, r2, r3, r4;
    public Employee(String p, String r1, String r2, String r3, String r4) {
        this.p = p;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
    }
    public String getP() { return p; }
    public String getR1() { return r1; }
    public String getR2() { return r2; }
    public String getR3() { return r3; }
    public String getR4() { return r4; }
}
