package drarivan;

//Выбор метода



public enum EstimationMethod {
    LS, ML
}
