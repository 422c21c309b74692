// Stand-in for the outside USI message class DelaySharingItem: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class DelaySharingItem extends UsiMessage {
}
