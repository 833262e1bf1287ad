/**
 * Holds four ints, set once by the constructor in order.
 */
class IntQuad {
  int first;
  int second;
  int third;
  int fourth;
  IntQuad(int n1,int n2,int n3,int n4){
    first = n1;
    second = n2;
    third = n3;
    fourth = n4;
  }
}
