/*
 * Collects small, independent demo methods: clock readings compared against each other, fresh Date
 * objects, a checked exception rethrown as an unchecked one, empty counting loops and static
 * "Hello" printers. The class has no fields, so no state is shared and the methods can be called
 * in any order or from any thread. Methods with the same base name and different numbers have
 * identical bodies. Results reach callers only as a returned Date, a thrown RuntimeException or a
 * line on System.out.
 */
package com.galvavio.moneysaving.demo;

import java.util.Date;

/**
 * With no fields, one instance serves every instance method, and the static printHello methods
 * need no instance at all.
 */
public class TimingDemo {

  /**
   * Captures one wall-clock reading, then compares fresh readings against it. Each branch
   * condition calls currentTimeMillis again, so the three tests can see three different instants.
   */
  public void checkTimeDirection22() {
    long startTime = System.currentTimeMillis();
    // A later reading below startTime happens only if the system clock is set back between calls,
    // because currentTimeMillis follows wall time and is not monotonic.
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      // Also reached in mixed cases. Example: startTime is 1000, the less-than test reads 1000
      // (not less), and the equality test reads 1001 (not equal), so this line prints even though
      // the clock had not moved at the first test.
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Each call allocates a new mutable Date holding the current time in milliseconds, so a caller
   * can change its copy without affecting other results.
   */
  public Date createDate18() {
    return new Date();
  }

  /**
   * Uses the same three-reading comparison, so its output depends on timing and two calls in a row
   * may print different lines.
   */
  public void checkTimeDirection21() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Never returns normally. The checked Exception is caught at once and rethrown inside a
   * RuntimeException, so the method needs no throws clause.
   */
  public void throwWrappedFailure23() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // The wrapper's message becomes the cause's toString(), here "java.lang.Exception: Failed",
      // and getCause() returns the original exception.
      throw new RuntimeException(e);
    }
  }

  /**
   * Two calls within the same millisecond return distinct objects that are still equal under
   * Date.equals, which compares the millisecond values.
   */
  public Date createDate19() {
    return new Date();
  }

  /**
   * Prints exactly one of three lines per call and returns nothing, so callers can observe the
   * outcome only on standard output.
   */
  public void checkTimeDirection20() {
    long startTime = System.currentTimeMillis();
    // Compares against the value captured just above. A reading in the same millisecond is not
    // less, so it falls through to the equality test.
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Callers that catch RuntimeException receive the wrapper; the checked Exception is reachable
   * only through getCause().
   */
  public void throwWrappedFailure22() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The stood-still line prints only when the equality test's own reading lands in the same
   * millisecond as startTime.
   */
  public void checkTimeDirection19() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The catch clause matches the exception thrown just before it, so the try block never completes
   * and the method has no return path.
   */
  public void throwWrappedFailure21() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * startTime is local, so concurrent calls cannot affect one another's comparisons.
   */
  public void checkTimeDirection18() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * A stack trace of the thrown exception shows the wrapper first and the original Exception under
   * "Caused by".
   */
  public void throwWrappedFailure20() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFailure19() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Its timing-dependent result cannot be asserted reliably; only the printed text shows which
   * branch ran.
   */
  public void checkTimeDirection17() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirection16() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body. Nothing leaves the method, so it has no effect beyond
   * the iterations themselves.
   */
  public void spinLoop14() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Throws on every call; a caller that does not catch RuntimeException will propagate it further
   * up the stack.
   */
  public void throwWrappedFailure18() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFailure17() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The returned Date reflects the moment of the call, not the moment it is later read.
   */
  public Date createDate17() {
    return new Date();
  }

  public void throwWrappedFailure16() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoop13() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop12() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Three clock reads per call means the printed line describes the relationship between those
   * reads, not elapsed time across the method.
   */
  public void checkTimeDirection15() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void spinLoop11() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop10() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createDate16() {
    return new Date();
  }

  public void checkTimeDirection14() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Bound 10 is fixed and the loop variable is local, so repeated calls do identical work.
   */
  public void spinLoop9() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwWrappedFailure15() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDate15() {
    return new Date();
  }

  public void spinLoop8() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwWrappedFailure14() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Like the other direction checks, this takes no input; every outcome comes from the system
   * clock.
   */
  public void checkTimeDirection13() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure13() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoop7() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop6() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createDate14() {
    return new Date();
  }

  /**
   * The original message "Failed" survives only as part of the cause; the wrapper adds no message
   * of its own.
   */
  public void throwWrappedFailure12() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirection12() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void spinLoop5() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createDate13() {
    return new Date();
  }

  public void throwWrappedFailure11() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoop4() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void checkTimeDirection11() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure10() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a new object per call, never null.
   */
  public Date createDate12() {
    return new Date();
  }

  public void throwWrappedFailure9() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirection10() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void spinLoop3() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createDate11() {
    return new Date();
  }

  public void spinLoop2() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop1() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void checkTimeDirection9() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The equality branch compares a new reading, not the one used in the less-than test.
   */
  public void checkTimeDirection8() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate10() {
    return new Date();
  }

  public void throwWrappedFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirection7() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate9() {
    return new Date();
  }

  public void checkTimeDirection6() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Because the wrapper is unchecked, callers compile without any try or throws for this method.
   */
  public void throwWrappedFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirection5() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate8() {
    return new Date();
  }

  public void checkTimeDirection4() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Output goes straight to System.out, with no return value or logging hook.
   */
  public void checkTimeDirection3() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate7() {
    return new Date();
  }

  public Date createDate6() {
    return new Date();
  }

  public void throwWrappedFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirection2() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate5() {
    return new Date();
  }

  /**
   * Example: if all three reads return 5000, the less-than test fails, the equality test holds,
   * and the stood-still line prints.
   */
  public void checkTimeDirection1() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate4() {
    return new Date();
  }

  public void checkTimeDirection23() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate3() {
    return new Date();
  }

  public Date createDate2() {
    return new Date();
  }

  /**
   * Any two calls yield separate objects; changing one with setTime leaves the other unchanged.
   */
  public Date createDate1() {
    return new Date();
  }

  /**
   * Static, and ignores args. Because it is not named main, the JVM will not use it as an entry
   * point.
   */
  public static void printHelloNine(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloEight(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSeven(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSix(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Writes "Hello" and the platform line separator to System.out. args is never read, so null is
   * accepted.
   */
  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }
}
